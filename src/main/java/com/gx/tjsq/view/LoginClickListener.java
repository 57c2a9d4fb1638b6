/*
 * Login button handler. It requires both a phone number and a verification code, checks that the
 * phone is 11 digits starting with 1, and sends both to the account manager, with
 * LoginAuthCallback handling the reply.
 */
package com.gx.tjsq.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        String phone = activity.phoneInput.getText()
                .toString();
        String password = activity.passwordInput.getText()
                .toString();

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            Toast.makeText(activity, "请输入手机号码和验证码", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // This pattern is looser than the one SendCodeClickListener uses: "12012345678" passes
        // here but could not have been sent a code.
        if (!phone.matches("[1]\\d{10}")) {
            Toast.makeText(activity, "手机号码输入错误", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        activity.accountManager.loginByVerifyCode(new LoginAuthCallback(activity), phone, password);
    }
}
