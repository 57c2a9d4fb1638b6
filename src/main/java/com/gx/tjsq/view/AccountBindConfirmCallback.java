/*
 * Confirm-dialog callback for account binding. Cancel does nothing; confirm asks the server to
 * bind the account number stored earlier on the activity.
 */
package com.gx.tjsq.view;

import com.gx.tjsq.view.dialog.OkCancelCallback;

class AccountBindConfirmCallback implements OkCancelCallback {

    final AccountBindActivity activity;

    AccountBindConfirmCallback(AccountBindActivity a) {
        activity = a;
    }

    public void onCancel() {
    }

    public void onConfirm() {
        // activity.accountNumber still holds the value AccountBindClickListener stored before the
        // lookup. BindResultCallback handles the reply.
        activity.accountManager.checkCashAccount(new BindResultCallback(activity), activity.accountNumber);
    }
}
