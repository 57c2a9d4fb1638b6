package com.gx.tjsq.view.activity;

import android.widget.Toast;

import com.gx.tjsq.R;
import com.gx.tjsq.framework.LoginNavigator;
import com.tj.framework.net.RequestCallback;

/**
 * Final step of a post, after the image upload. The publish button is re-enabled on every path.
 */
class PublishSubmitCallback implements RequestCallback {

    final PublishActivity activity;

    PublishSubmitCallback(final PublishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        e.printStackTrace();
        activity.findViewById(R.id.btn_commit).setClickable(true);
        activity.hideProgress();
        Toast.makeText(activity, "发帖失败！!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object result, int index, String message) {
        // On -999 login opens with publishState as the request code. The progress is hidden and
        // the screen stays open.
        if (index == -999) {
            LoginNavigator.startLoginForResult(activity, activity.publishState);
            activity.findViewById(R.id.btn_commit).setClickable(true);
            activity.hideProgress();
        } else {
            activity.findViewById(R.id.btn_commit).setClickable(true);
            activity.hideProgress();
            // -1 and any other index each show their own toast. Both close the screen.
            if (-1 == index) {
                Toast.makeText(activity, "发帖失败！!", Toast.LENGTH_LONG).show();
                activity.finish();
            } else {
                Toast.makeText(activity, "发帖成功!", Toast.LENGTH_LONG).show();
                activity.finish();
            }
        }
    }

}
