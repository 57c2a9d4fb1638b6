/*
 * Shows the outcome of a verification-code request as a short toast; request failures show
 * nothing.
 */
package com.gx.tjsq.view;

import android.widget.Toast;

import com.tj.framework.net.RequestCallback;

class SendCodeResultCallback implements RequestCallback {

    final LoginActivity activity;

    SendCodeResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception, int code) {
    }

    @Override
    public void onSuccess(Object result, int code, String message) {
        // Only code 0 counts as sent; any other code shows the toast asking for the phone number
        // and code.
        if (code == 0) {
            Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(activity, "请输入手机号码和验证码", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
