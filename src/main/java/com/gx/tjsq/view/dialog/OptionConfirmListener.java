/*
 * Handles the option sheet's bottom button: it runs the confirm item's callback when there is one,
 * then closes the sheet.
 */
package com.gx.tjsq.view.dialog;

import android.view.View;

class OptionConfirmListener implements View.OnClickListener {

    final OptionDialog dialog;

    final DialogItem item;

    OptionConfirmListener(OptionDialog dialog, DialogItem item) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (null != item && null != item.callback) {
            item.callback.onSelected();
        }
        // Closes the sheet even when the item or its callback is null.
        this.dialog.dismiss();
    }
}
