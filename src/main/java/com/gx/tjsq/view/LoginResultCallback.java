/*
 * Handles the profile load started after an "unlock" login by opening the account-bind screen for
 * a result.
 */
package com.gx.tjsq.view;

import android.content.Intent;

import com.gx.tjsq.model.UserInfo;
import com.tj.framework.net.RequestCallback;

class LoginResultCallback implements RequestCallback {

    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception, int code) {
    }

    @Override
    public void onSuccess(Object result, int code, String message) {
        handleLoginResult((UserInfo) result, code, message);
    }

    public void handleLoginResult(UserInfo info, int code, String message) {
        // Every code except -999 opens the bind screen. The result comes back to LoginActivity
        // under request code 0.
        if (code != -999) {
            activity.startActivityForResult(new Intent(activity, AccountBindActivity.class), 0);
        }
    }
}
