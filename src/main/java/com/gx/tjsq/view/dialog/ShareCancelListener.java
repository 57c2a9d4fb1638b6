/*
 * Closes the share sheet when its cancel button is tapped, without sharing or notifying the
 * listener.
 */
package com.gx.tjsq.view.dialog;

import android.view.View;

class ShareCancelListener implements View.OnClickListener {

    final ShareDialog dialog;

    ShareCancelListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
