/*
 * First step of a two-step avatar change. When the image upload returns code 0, the URL is kept on
 * the activity and sent to updateHeadImg, with AvatarUploadCallback completing the change. Other
 * codes show a failure toast, and errors are ignored.
 */
package com.gx.tjsq.view.activity;

import android.widget.Toast;

import com.tj.framework.net.RequestCallback;

class ImageUploadCallback implements RequestCallback<String> {
    final UserImagePreviewActivity activity;

    ImageUploadCallback(UserImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, int code, String message) {
        handleUploadResult(data, code, message);
    }

    @Override
    public void onError(Exception error, int code) {
    }

    public void handleUploadResult(String avatarUrl, int code, String message) {
        if (code == 0) {
            // The URL is stored first because AvatarUploadCallback reads activity.avatarUrl into
            // the session on success.
            activity.avatarUrl = avatarUrl;
            activity.userModel.updateHeadImg(new AvatarUploadCallback(activity), avatarUrl);
        } else {
            Toast.makeText(activity, "图片上传失败!", Toast.LENGTH_LONG).show();
        }
    }
}
