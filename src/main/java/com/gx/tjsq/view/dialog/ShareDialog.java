/*
 * Shows a bottom share sheet whose grid of targets comes from the share adapter, and carries out
 * the chosen share. A grid tap dismisses the sheet and passes the tapped position to
 * sharePlatform. That method opens the SMS composer, copies the link to the clipboard, or hands
 * parameters built from the stored content to a ShareSDK platform. The optional action listener is
 * attached to the platform so the share result reaches the caller.
 */
package com.gx.tjsq.view.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gx.tjsq.R;
import com.gx.tjsq.share.ShareAdapter;
import com.gx.tjsq.share.ShareContent;
import com.tj.framework.util.MyApplication;

class ShareDialog extends Dialog {

    private ShareContent shareContent;
    private PlatformActionListener listener;

    public ShareDialog(Context mContext, ShareContent bean, PlatformActionListener listener) {
        super(mContext, R.style.BottomSheetDialog);
        this.listener = listener;
        this.shareContent = bean;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.share_gridview);
        gridView.setAdapter(new ShareAdapter(mContext));
        gridView.setOnItemClickListener(new ShareItemClickListener(this));
        Button mCancelBtn = (Button) contentView.findViewById(R.id.btn_cancel);
        mCancelBtn.setOnClickListener(new ShareCancelListener(this));
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.BottomSheetAnimation);
    }

    /**
     * Positions 3 and 4 are handled locally and 0 to 2 map to platform names, so the adapter's
     * item order must match this mapping.
     */
    void sharePlatform(int which) {
        if (which == 3) {
            shareSms();
        } else if (which == 4) {
            shareCopyLink();
        } else {
            Platform platform = ShareSDK.getPlatform(MyApplication.getContext(), platformName(which));
            if (listener != null) {
                platform.setPlatformActionListener(listener);
            }
            platform.share(buildShareParams(shareContent));
        }
    }

    /**
     * 获取分享平台名称
     *
     * @param position
     * @return
     */
    private String platformName(int position) {
        // Positions outside 0 to 2 leave the name empty.
        String platformName = "";

        switch (position) {
            case 0:
                platformName = Wechat.NAME;
                break;
            case 1:
                platformName = WechatMoments.NAME;
                break;
            case 2:
                platformName = SinaWeibo.NAME;
                break;
        }
        return platformName;
    }

    private void shareCopyLink() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The title is the clip label; only the URL is copied as text.
        clipboard.setPrimaryClip(ClipData.newPlainText(shareContent.getTitle(), shareContent.getUrl()));
        Toast.makeText(getContext(), "链接已复制", Toast.LENGTH_SHORT).show();
    }

    private void shareSms() {
        // The bare smsto: URI opens a message composer with no recipient, and sms_body pre-fills
        // the title and URL separated by a space.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", shareContent.getTitle() + " " + shareContent.getUrl());
        getContext().startActivity(intent);
    }

    public Platform.ShareParams buildShareParams(ShareContent bean) {

        Platform.ShareParams shareParams = null;
        // Null content yields null parameters.
        if (bean != null) {
            shareParams = new Platform.ShareParams();
            shareParams.setShareType(1);
            shareParams.setShareType(4);
            shareParams.setTitle(bean.getTitle());
            shareParams.setText(bean.getText());
            shareParams.setUrl(bean.getUrl());

            shareParams.setImageUrl(bean.getImageUrl());
        }
        return shareParams;
    }

}
