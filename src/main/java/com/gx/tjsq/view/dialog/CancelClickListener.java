/*
 * Handles the negative button of confirm dialogs built by the manager; when the callback is null,
 * a click only closes the dialog.
 */
package com.gx.tjsq.view.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final DialogManager manager;
    final OkCancelCallback callback;

    CancelClickListener(DialogManager manager, OkCancelCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Reads the manager's field at click time, so it closes whichever dialog was shown last.
        this.manager.dialog.dismiss();
        if (this.callback != null) {
            this.callback.onCancel();
        }
    }
}
