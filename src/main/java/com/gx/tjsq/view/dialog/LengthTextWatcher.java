/*
 * Enforces a character cap on the input dialog's text field and shows the current length in a
 * counter view, trimming any overflow after each edit.
 */
package com.gx.tjsq.view.dialog;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

class LengthTextWatcher implements TextWatcher {
    final DialogManager manager;
    final EditText editText;
    final int maxLength;
    final TextView counter;

    LengthTextWatcher(DialogManager manager, EditText editText, int maxLength, TextView counter) {
        this.manager = manager;
        this.editText = editText;
        this.maxLength = maxLength;
        this.counter = counter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Editable edit = editText.getText();
        // The setText call below fires this method again; on that pass the text fits, so only the
        // counter updates.
        if (edit.length() > maxLength) {
            // 截断超长文本并尽量保留光标位置
            int prev = Selection.getSelectionEnd(edit);
            // With maxLength 10, a paste that brings the text to 14 characters keeps the first 10,
            // and a cursor at 14 moves back to 10.
            String newStr = edit.toString().substring(0, maxLength);
            editText.setText(newStr);
            // Re-read so the selection and the count apply to the text now in the field.
            edit = editText.getText();
            int newLength = edit.length();
            Selection.setSelection(edit, prev > newLength ? newLength : prev);
        }
        this.counter.setText("" + edit.length());
    }
}
