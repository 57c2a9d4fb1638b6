/*
 * Logout confirm-dialog callback; confirm asks the account manager to log out and hands the reply
 * to LogoutCallback, while cancel does nothing.
 */
package com.gx.tjsq.view;

import com.gx.tjsq.view.dialog.OkCancelCallback;

class LogoutConfirmCallback implements OkCancelCallback {

    final MyInfoActivity activity;

    LogoutConfirmCallback(MyInfoActivity a) {
        activity = a;
    }

    public void onCancel() {
    }

    public void onConfirm() {
        activity.accountManager.logout(new LogoutCallback(activity));
    }
}
