/*
 * Handles the reply to a login by verification code. On code 0 it points ApiHost at the host
 * parsed from a fixed URL and reloads the session's user info. For a login started from "unlock",
 * it then fetches the profile, and LoginResultCallback moves on to account binding. Any other
 * successful login returns RESULT_OK and closes the screen. Code -1 shows the server's message;
 * other codes and request failures change nothing.
 */
package com.gx.tjsq.view;

import android.widget.Toast;

import com.gx.tjsq.api.ProfileApi;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.model.UserInfo;
import com.tj.framework.net.ApiHost;
import com.tj.framework.net.RequestCallback;

import java.net.MalformedURLException;
import java.net.URL;

class LoginAuthCallback implements RequestCallback {

    final LoginActivity activity;

    LoginAuthCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception, int code) {
    }

    @Override
    public void onSuccess(Object result, int code, String message) {
        handleAuthResult((UserInfo) result, code, message);
    }

    public void handleAuthResult(UserInfo info, int code, String message) {
        if (code == 0) {
            try {
                // Only the host part of the URL is kept. If parsing failed, the stack trace is
                // printed and login carries on with the host unchanged.
                ApiHost.setHost(new URL("http://server.example").getHost());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            UserSession.loadUserInfo();

            // The return keeps the login screen open so that it can start the bind screen for a
            // result.
            if ("unlock".equals(activity.fromWhere)) {
                activity.userInfoManager = new ProfileApi();
                activity.userInfoManager.loadUserInfo(new LoginResultCallback(activity));
                return;
            }

            activity.setResult(LoginActivity.RESULT_OK);
            activity.finish();
        } else if (-1 == code) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG)
                    .show();
        }
    }
}
