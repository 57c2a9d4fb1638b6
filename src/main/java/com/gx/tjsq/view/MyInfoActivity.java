package com.gx.tjsq.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.AccountApi;
import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.api.ProfileApi;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.view.activity.BaseActivity;
import com.gx.tjsq.view.activity.UserImagePreviewActivity;
import com.gx.tjsq.view.dialog.DialogManager;
import com.gx.tjsq.view.tjview.CircleImageView;
import com.tj.framework.image.ClipResult;
import com.tj.framework.image.PictureClipActivity;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

/**
 * Profile editing screen. initViews fills the avatar, nickname, signature and masked phone from
 * UserSession. It routes clicks to the avatar preview, two input dialogs and a logout
 * confirmation, each answered by a callback class that receives this activity. onActivityResult
 * drives the avatar flow: results under codes 0 and 1 open PictureClipActivity at a 1:1 ratio
 * under code 4, and a RESULT_OK under code 3 shows UserSession.avatarBitmap. The back key always
 * reports RESULT_OK, which MyActivity handles as a refresh under code 28.
 */
public class MyInfoActivity extends BaseActivity implements View.OnClickListener {
    String nickname;

    String signature;

    int requestCode;

    private CircleImageView avatarView;

    TextView nameView;

    TextView signatureView;

    private TextView phoneView;

    AccountApi accountManager;

    private ArticleApi avatarManager;

    ProfileApi userInfoManager;

    private SimpleTitleBar titleBar;

    private View contentView;

    private void initViews() {
        initTitleBar();

        this.findViewById(R.id.txt_user_photo).setOnClickListener(this);
        this.findViewById(R.id.layout_user_nickname).setOnClickListener(this);
        this.findViewById(R.id.layout_user_desc).setOnClickListener(this);
        this.findViewById(R.id.txt_quit_login).setOnClickListener(this);

        this.avatarView = (CircleImageView)findViewById(R.id.img_user_photo);
        ImageLoader.getInstance().display(UserSession.avatarUrl, avatarView, R.drawable.user_default_image);
        this.nameView = (TextView)findViewById(R.id.txt_user_nickname);
        this.signatureView = (TextView)findViewById(R.id.txt_user_signature);
        this.phoneView = (TextView)findViewById(R.id.txt_phone_number);
        this.nameView.setText(UserSession.nickname);
        this.signatureView.setText(UserSession.signature);
        // The phone number is shown through StringUtils.maskPhone rather than in full.
        this.phoneView.setText(StringUtils.maskPhone(UserSession.phone));
    }

    private void initTitleBar() {
        this.titleBar = (SimpleTitleBar)findViewById(R.id.simple_title_bar);
        this.titleBar.setCenterTitle("个人信息");
        this.titleBar.setLeftBackListener(new MyInfoCloseClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 4, the clip request, has no case here, so this switch does not read the clip
        // screen's result.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent(this, PictureClipActivity.class);
                    // 1.0f asks the clip screen for equal x and y, a square crop.
                    intent.putExtra("tag_xy_ratio", 1.0f);
                    startActivityForResult(intent, 4);
                }
                break;
            case 0:
                if (resultCode == RESULT_OK) {
                    // Code 0 stores the bitmap from the data extra in ClipResult.clippedBitmap
                    // before the clip screen opens. This step expects data and its extras to be
                    // present on RESULT_OK.
                    ClipResult.clippedBitmap = (Bitmap) data.getExtras().get("data");
                    Intent intent = new Intent(this, PictureClipActivity.class);
                    intent.putExtra("tag_xy_ratio", 1.0f);
                    startActivityForResult(intent, 4);

                }
                break;
            case 3:
                if(resultCode == Activity.RESULT_OK) {
                    // Shows the bitmap held in the session instead of loading avatarUrl again.
                    avatarView.setImageBitmap(UserSession.avatarBitmap);
                   }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super, so the result is already recorded when the default back handling
        // finishes the activity.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_user_photo:
                Intent intent = new Intent(this, UserImagePreviewActivity.class);
                intent.putExtra("images", UserSession.avatarUrl);
                startActivityForResult(intent, 3);
                break;
            case R.id.layout_user_nickname:
                // The nickname and signature dialogs open with the current session values; the
                // edited text goes to NicknameInputCallback or SignatureInputCallback.
                DialogManager.create(this).showInput("编辑昵称", UserSession.nickname, 10, "保存", 0, true,
                        new NicknameInputCallback(this));
                break;
            case R.id.layout_user_desc:
                DialogManager.create(this).showInput("编辑签名", UserSession.signature, 12, "保存", 0, true,
                        new SignatureInputCallback(this));
                break;
            case R.id.txt_quit_login:
                // Logout itself happens in LogoutConfirmCallback, and only after the user
                // confirms.
                DialogManager.create(this).showConfirm("确定退出登录?", "确定", new LogoutConfirmCallback(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and kept in contentView, so the root view stays reachable from
        // this object.
        this.contentView = this.getLayoutInflater().inflate(R.layout.activity_my_info, null);
        this.setContentView(this.contentView);
        // All three APIs are created before initViews, so they exist before any click or dialog
        // callback.
        avatarManager = new ArticleApi();
        accountManager = new AccountApi();
        userInfoManager = new ProfileApi();
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyInfoActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyInfoActivity");
        MobclickAgent.onResume(this);
    }
}
