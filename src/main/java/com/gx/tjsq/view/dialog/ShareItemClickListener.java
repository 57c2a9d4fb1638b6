/*
 * Handles a tap in the share grid: it closes the sheet first, then shares to the target at the
 * tapped grid position.
 */
package com.gx.tjsq.view.dialog;

import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {

    final ShareDialog dialog;

    ShareItemClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        this.dialog.dismiss();
        // The position is the adapter index that sharePlatform maps to a target.
        this.dialog.sharePlatform(position);
    }
}
