/*
 * Handles the submit button of the input dialog: it closes the manager's current dialog and hands
 * the text field's contents to the callback.
 */
package com.gx.tjsq.view.dialog;

import android.view.View;
import android.widget.EditText;

class InputSubmitClickListener implements View.OnClickListener {
    final DialogManager manager;
    final InputCallback callback;
    final EditText input;

    InputSubmitClickListener(DialogManager manager, InputCallback callback, EditText input) {
        this.manager = manager;
        this.callback = callback;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        this.manager.dialog.dismiss();
        if (this.callback != null) {
            // Read after dismissal; the text is passed as typed, untrimmed and possibly empty,
            // already capped at maxLength by the watcher.
            this.callback.onSubmit(this.input.getText().toString());
        }
    }
}
