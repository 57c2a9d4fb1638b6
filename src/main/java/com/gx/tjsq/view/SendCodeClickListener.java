/*
 * Send-code button on the login screen. A phone number that fails the pattern gets an error toast.
 * A valid one triggers the verification-code request and starts a 60-second countdown shown on
 * sendCodeText.
 */
package com.gx.tjsq.view;

import android.view.View;
import android.widget.Toast;

import com.gx.tjsq.util.CodeCountdownTimer;

class SendCodeClickListener implements View.OnClickListener {

    final LoginActivity activity;

    SendCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        String phone = activity.phoneInput.getText()
                .toString();

        // Requires 11 digits: 1, then 3, 5, 7 or 8, then nine more digits. "13812345678" passes;
        // "12012345678" fails.
        if (!phone.matches("[1][3578]\\d{9}")) {
            Toast.makeText(activity, "电话号码输入错误", Toast.LENGTH_SHORT)
                    .show();
        } else {
            activity.accountManager.requestVerifyCode(new SendCodeResultCallback(activity), phone);
            // 60000 ms total with a tick every 1000 ms. The timer starts right after the request
            // is sent, whatever its reply turns out to be.
            new CodeCountdownTimer(activity.sendCodeText, 60000L, 1000L).start();
        }
    }
}
