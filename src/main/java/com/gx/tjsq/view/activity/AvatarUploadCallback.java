package com.gx.tjsq.view.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import com.gx.tjsq.framework.UserSession;
import com.tj.framework.net.RequestCallback;

/**
 * Second step of the avatar change, which runs after the image upload returns code 0.
 */
class AvatarUploadCallback implements RequestCallback<Object> {
    final UserImagePreviewActivity activity;

    AvatarUploadCallback(UserImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, int code, String message) {
        // Only code 0 stores the new avatar URL and the crop the preview shows (the clip slot is
        // already reset) in UserSession and returns RESULT_OK. Every other code is ignored.
        if (code == 0) {
            UserSession.avatarUrl = activity.avatarUrl;
            UserSession.avatarBitmap = ((BitmapDrawable) activity.avatarView.getDrawable()).getBitmap();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            Toast.makeText(activity, "更换头像成功!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Exception error, int code) {
    }
}
