/*
 * Handles the sign-up reply in three ways, chosen by code. Code -999 opens login for result with
 * request code 0 and logs an analytics event. Any other nonzero code shows the server message and
 * closes the screen. Code 0 shows a success toast, returns RESULT_OK and closes. A transport error
 * only shows a failure toast and keeps the screen open.
 */
package com.gx.tjsq.view.activity;

import android.app.Activity;
import android.widget.Toast;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.model.ActivityTickets;
import com.tj.framework.net.RequestCallback;
import com.umeng.analytics.MobclickAgent;

class ActivitySignUpCallback implements RequestCallback<ActivityTickets> {
    final ActivitySignActivity activity;

    ActivitySignUpCallback(ActivitySignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ActivityTickets data, int code, String message) {
        handleSignUpResult(data, code, message);
    }

    @Override
    public void onError(Exception error, int code) {
        Toast.makeText(activity, "报名失败!", Toast.LENGTH_LONG).show();
    }

    public void handleSignUpResult(ActivityTickets newTicket, int code, String message) {
        // Unlike the other two branches, this one leaves the screen open.
        if (code == -999) {
            LoginNavigator.startLoginForResult(activity, 0);
            MobclickAgent.onEvent(activity, "EventApplyLoginCount");
        } else if (code != 0) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "报名成功！", Toast.LENGTH_LONG).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }

    }
}
