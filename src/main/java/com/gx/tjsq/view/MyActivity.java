/*
 * Profile tab screen. refreshView copies nickname, signature, avatar, login state and binding
 * state from the static UserSession fields into the views, and onCreate runs it once. Clicks on
 * the header, the user header and the three tabs check UserSession.loggedIn first. Logged-out
 * users are sent to log in under a request code kept in pendingRequestCode. Logged-in users open
 * MyArticleActivity with a byte type or, from the header, MyInfoActivity. The agreement and about
 * rows open WebViewActivity with a fixed title and URL. A RESULT_OK for code 24 or 28 schedules
 * BindSuccessUpdater on the handler after 500 ms.
 */
package com.gx.tjsq.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.view.activity.BaseActivity;
import com.gx.tjsq.view.activity.MyArticleActivity;
import com.gx.tjsq.view.activity.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

public class MyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView avatarView;

    private TextView nameView;

    private TextView signatureView;

    /**
     * Built as a field while the activity is constructed on the UI thread, so runnables posted to
     * it run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Records the last request code used: 24 from the user header and tabs, 28 from the header.
     * onActivityResult checks its own requestCode argument, not this field.
     */
    private int pendingRequestCode;

    /**
     * type is 0 for the user header, 1 for tab_my_sc, 2 for tab_my_pl and 3 for tab_my_zb. It
     * travels as a byte extra under my_title, so the receiver has to read it as a byte.
     */
    private void openArticle(byte type) {
        Intent intent = new Intent(this, MyArticleActivity.class);
        intent.putExtra("my_title", type);
        startActivity(intent);
    }

    private void initViews() {
        this.findViewById(R.id.my_header).setOnClickListener(this);
        this.findViewById(R.id.user_header).setOnClickListener(this);
        this.findViewById(R.id.tab_my_sc).setOnClickListener(this);
        this.findViewById(R.id.tab_my_pl).setOnClickListener(this);
        this.findViewById(R.id.tab_my_zb).setOnClickListener(this);
        this.findViewById(R.id.tcsui_yhxy).setOnClickListener(this);
        this.findViewById(R.id.tab_my_gywm).setOnClickListener(this);

        this.avatarView = (ImageView)findViewById(R.id.img_user_avatar);
        this.nameView = (TextView)findViewById(R.id.txt_username);
        this.signatureView = (TextView)findViewById(R.id.txt_user_desc);

    }

    /**
     * Can run again after the session changes. The go-to-login hint follows loggedIn in both
     * directions.
     */
    final void refreshView() {
        this.nameView.setText(UserSession.nickname);
        this.signatureView.setText(UserSession.signature);
        if (!UserSession.loggedIn) {
            findViewById(R.id.txt_goto_login).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.txt_goto_login).setVisibility(View.GONE);
        }
        // This view is only ever made visible here. If the nickname is filled in later, this call
        // leaves the view as it was.
        if (StringUtils.isEmpty(UserSession.nickname)) {
            this.findViewById(R.id.txt_complete_info).setVisibility(View.VISIBLE);
        }

        // A bitmap held in the session takes precedence over loading avatarUrl; the default
        // drawable shows until the loaded image arrives.
        if (UserSession.avatarBitmap != null) {
            this.avatarView.setImageBitmap(UserSession.avatarBitmap);
        } else {
            ImageLoader.getInstance().display(UserSession.avatarUrl, avatarView, R.drawable.user_default_image);
        }

        TextView accountStatus = (TextView)this.findViewById(R.id.text_status);
        // When customer is true the label reads bound and the img_account_bind icon is hidden.
        // INVISIBLE keeps its space in the layout.
        if (UserSession.customer) {
            accountStatus.setText("已绑定");
            findViewById(R.id.img_account_bind).setVisibility(View.INVISIBLE);
        } else {
            accountStatus.setText("未绑定");
            findViewById(R.id.img_account_bind).setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 28 comes back from LoginActivity or MyInfoActivity opened by the header, and
            // code 24 from LoginNavigator. For example, MyInfoActivity sets RESULT_OK on the back
            // key, so returning from it that way schedules the delayed update.
            if (requestCode == 28 || requestCode == 24) {
                this.handler.postDelayed(new BindSuccessUpdater(this), 500);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_header:
                // The break sits inside the if, so only logged-in users reach openArticle.
                if (!UserSession.loggedIn) {
                    pendingRequestCode = 24;
                    LoginNavigator.startLoginForResult(this, pendingRequestCode);
                    break;
                }
                openArticle((byte) 0);
                break;
            case R.id.tab_my_sc:
                if (!UserSession.loggedIn) {
                    pendingRequestCode = 24;
                    LoginNavigator.startLoginForResult(this, pendingRequestCode);
                    break;
                }
                openArticle((byte) 1);
                break;
            case R.id.tab_my_pl:
                if (!UserSession.loggedIn) {
                    pendingRequestCode = 24;
                    LoginNavigator.startLoginForResult(this, pendingRequestCode);
                    break;
                }
                openArticle((byte) 2);
                break;
            case R.id.tab_my_zb:
                if (!UserSession.loggedIn) {
                    pendingRequestCode = 24;
                    LoginNavigator.startLoginForResult(this, pendingRequestCode);
                    break;
                }
                openArticle((byte) 3);
                break;
            case R.id.tcsui_yhxy:
                // The agreement and about rows open without any login check.
                Intent xieyi = new Intent(this, WebViewActivity.class);
                xieyi.putExtra("title", "用户协议");
                xieyi.putExtra("url", agreementUrl);
                startActivity(xieyi);
                break;
            case R.id.tab_my_gywm:
                Intent about = new Intent(this, WebViewActivity.class);
                about.putExtra("title", "关于我们");
                about.putExtra("url", aboutUrl);
                startActivity(about);
                break;
             // Both branches use code 28, so onActivityResult cannot tell a finished login from a
             // finished info edit. Either one's RESULT_OK triggers the refresh, and only the login
             // path logs the analytics event.
             case R.id.my_header:
                 if (!UserSession.loggedIn) {
                     pendingRequestCode = 28;
                     Intent loginIntent = new Intent(this, LoginActivity.class);
                     startActivityForResult(loginIntent, pendingRequestCode);
                     MobclickAgent.onEvent(this, "HeaderClickedLogin");
                 } else {
                     pendingRequestCode = 28;
                     Intent iInfo = new Intent(this, MyInfoActivity.class);
                     startActivityForResult(iInfo, pendingRequestCode);
                 }
                 break;

        }
    }

    /**
     * Public, static and not final, so any class can replace these before the next click reads
     * them.
     */
    public static String agreementUrl = "http://dev.service.example/app/page/agreement.html";
    public static String aboutUrl = "http://dev.service.example/app/page/aboutMe.html";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my);
        initViews();
        // initViews has to run first, because refreshView writes into the views it looks up.
        refreshView();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyActivity");
        MobclickAgent.onResume(this);
    }
}
