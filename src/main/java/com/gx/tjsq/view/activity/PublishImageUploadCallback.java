/*
 * First step of publishing, handling the image-upload reply. Index 0 passes the returned String
 * and the current text to publishLoader.saveArticle, with PublishSubmitCallback handling that
 * reply. -999 opens login with publishState and logs a PostLoginCount analytics event. Any other
 * index, or an error, hides progress, shows an upload-failed toast and re-enables btn_commit.
 */
package com.gx.tjsq.view.activity;

import android.widget.Toast;

import com.gx.tjsq.R;
import com.gx.tjsq.framework.LoginNavigator;
import com.tj.framework.net.RequestCallback;
import com.umeng.analytics.MobclickAgent;

class PublishImageUploadCallback implements RequestCallback {

    final PublishActivity activity;

    PublishImageUploadCallback(final PublishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        activity.hideProgress();
        Toast.makeText(activity, "图片上传失败!", Toast.LENGTH_LONG).show();
        // Re-enabling btn_commit lets the user try again after a failure.
        activity.findViewById(R.id.btn_commit).setClickable(true);
    }

    public void handleUploadResult(String result,
                                   int index,
                                   String message) {
        if (index == -999) {
            LoginNavigator.startLoginForResult(activity, activity.publishState);
            MobclickAgent.onEvent(activity, "PostLoginCount");
            activity.hideProgress();
            activity.findViewById(R.id.btn_commit).setClickable(true);
        } else if (index != 0) {
            activity.hideProgress();
            Toast.makeText(activity, "图片上传失败!", Toast.LENGTH_LONG).show();
            activity.findViewById(R.id.btn_commit).setClickable(true);
        } else {
            // On this path the button is not touched. PublishSubmitCallback re-enables it after
            // the save replies.
            activity.publishLoader.saveArticle(new PublishSubmitCallback(activity),
                    activity.getContentText(), result);
        }
    }

    @Override
    public void onSuccess(Object result, int index, String message) {
        handleUploadResult((String) result, index, message);
    }

}
