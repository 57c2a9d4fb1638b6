/*
 * Holds one option row for the option sheet: its label, the callback run on tap, and the row
 * layout to inflate.
 */
package com.gx.tjsq.view.dialog;

import com.gx.tjsq.R;

public class DialogItem {

    public String text;
    public ItemCallback callback;

    public int layoutId;

    public DialogItem(String text, ItemCallback callback) {
        this.text = text;
        this.callback = callback;
        // Every item starts with the standard option row layout; callers may overwrite the public
        // field.
        this.layoutId = R.layout.dialog_option_item;
    }

}
