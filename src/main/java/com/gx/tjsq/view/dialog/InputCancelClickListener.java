/*
 * Handles the cancel button of the input dialog: it closes the manager's current dialog, then
 * calls onCancel when a callback exists.
 */
package com.gx.tjsq.view.dialog;

import android.view.View;

class InputCancelClickListener implements View.OnClickListener {
    final DialogManager manager;
    final InputCallback callback;

    InputCancelClickListener(DialogManager manager, InputCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The typed text is discarded on this path.
        this.manager.dialog.dismiss();
        if (this.callback != null) {
            this.callback.onCancel();
        }
    }
}
