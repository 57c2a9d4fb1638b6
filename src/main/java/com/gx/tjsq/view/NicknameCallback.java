/*
 * Handles the reply to a nickname change request made by the profile screen.
 */
package com.gx.tjsq.view;

import android.widget.Toast;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.framework.UserSession;
import com.tj.framework.net.RequestCallback;

class NicknameCallback implements RequestCallback {

    final MyInfoActivity activity;

    NicknameCallback(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(Exception e, int code) {
        // A failed request prints the exception and shows a failure toast, leaving the displayed
        // name and the session unchanged.
        e.printStackTrace();
        Toast.makeText(activity, "更换昵称失败!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Object outcome, int code, String message) {
        if(code == -999){
            // not logged in: open the login screen first
            LoginNavigator.startLoginForResult(activity,activity.requestCode);
        }else {
            // Any code other than -999 counts as success: the activity's pending nickname is
            // copied into the session and shown on screen, so the activity must set nickname
            // before it sends the request.
            UserSession.nickname = activity.nickname;
            activity.nameView.setText(activity.nickname);
            Toast.makeText(activity, "更换昵称成功!", Toast.LENGTH_LONG).show();
        }
    }
}
