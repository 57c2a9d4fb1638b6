/*
 * Handles the reply to the logout request. On code 0 it clears the stored session, finishes the
 * profile screen with RESULT_OK and shows a toast. On -999 it only shows a toast. Any other code,
 * and any error, changes nothing.
 */
package com.gx.tjsq.view;

import android.app.Activity;
import android.widget.Toast;

import com.gx.tjsq.framework.UserSession;
import com.tj.framework.net.RequestCallback;

class LogoutCallback implements RequestCallback {
    final MyInfoActivity activity;

    LogoutCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int code) {
    }

    @Override
    public void onResponse(Object outcome, int code, String message) {
        if (code == 0) {
            UserSession.clearSession();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            Toast.makeText(activity, "退出登录成功", Toast.LENGTH_SHORT).show();
        }else if(code ==-999){
            // -999: the user is not logged in
            Toast.makeText(activity,"请先登录",Toast.LENGTH_SHORT).show();
        }
    }

}
