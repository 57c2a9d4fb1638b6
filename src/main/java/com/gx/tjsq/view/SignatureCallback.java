/*
 * Handles the reply to a signature change request. Unlike the nickname handler, its error path
 * shows a toast without printing the exception.
 */
package com.gx.tjsq.view;

import android.widget.Toast;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.framework.UserSession;
import com.tj.framework.net.RequestCallback;

class SignatureCallback implements RequestCallback {

    final MyInfoActivity activity;

    SignatureCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int code) {
        Toast.makeText(activity, "更换签名失败!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Object outcome, int code, String message) {
        if(code == -999){
            // not logged in: open the login screen first
            LoginNavigator.startLoginForResult(activity,activity.requestCode);
        }else {
            // Every code except -999 counts as success, so the activity's pending signature is
            // committed to the session and to the visible text view.
            UserSession.signature = activity.signature;
            activity.signatureView.setText(activity.signature);
            Toast.makeText(activity, "更换签名成功!", Toast.LENGTH_LONG).show();
        }
    }

}
