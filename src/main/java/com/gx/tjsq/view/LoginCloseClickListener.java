/*
 * Closes the login screen without setting a result.
 */
package com.gx.tjsq.view;

import android.view.View;

class LoginCloseClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginCloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
