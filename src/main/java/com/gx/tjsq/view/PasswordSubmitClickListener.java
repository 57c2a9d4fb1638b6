/*
 * Submit handler on the set-password screen; it checks the typed password against a fixed
 * six-character pattern.
 */
package com.gx.tjsq.view;

import android.view.View;

import com.gx.tjsq.api.PasswordApi;

class PasswordSubmitClickListener implements View.OnClickListener {

    final SetPasswordActivity activity;

    PasswordSubmitClickListener(SetPasswordActivity a) {
        activity = a;
    }

    public void onClick(View view) {
        String password = activity.passwordEdit.getText().toString();

        // Exactly six characters: five digits, then one letter or digit. "12345a" matches;
        // "1234a5" and "123456x" do not.
        if (password.matches("\\d{5}[0-9a-zA-Z]")) {
            activity.passwordService = new PasswordApi();
        }
    }
}
