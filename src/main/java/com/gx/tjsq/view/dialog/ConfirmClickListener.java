/*
 * Handles the positive button of confirm dialogs built by the manager; when the callback is null,
 * a click only closes the dialog.
 */
package com.gx.tjsq.view.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final DialogManager manager;
    final OkCancelCallback callback;

    ConfirmClickListener(DialogManager manager, OkCancelCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before onConfirm, so a callback that opens a new dialog through the
        // manager does not have that new dialog closed here.
        this.manager.dialog.dismiss();
        if (this.callback != null) {
            this.callback.onConfirm();
        }
    }
}
