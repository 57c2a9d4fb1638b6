/*
 * Handles a tap on an option row: it runs the tapped item's callback, then dismisses the sheet.
 */
package com.gx.tjsq.view.dialog;

import android.view.View;

class OptionItemClickListener implements View.OnClickListener {

    final OptionDialog dialog;

    final DialogItem item;

    OptionItemClickListener(OptionDialog dialog, DialogItem item) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Expects every option row's item to carry a callback.
        item.callback.onSelected();
        this.dialog.dismiss();
    }

}
