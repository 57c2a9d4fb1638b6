/*
 * Confirm-dialog callback that starts a direct call to the captured number, using the card
 * adapter's activity reached through the click listener and its holder; cancelling does nothing.
 */
package com.gx.tjsq.view.adapter;

import android.content.Intent;
import android.net.Uri;

import com.gx.tjsq.view.dialog.OkCancelCallback;

class CallDialogListener implements OkCancelCallback {
    final CallClickListener outer;
    final String number;

    CallDialogListener(CallClickListener outer, String number) {
        this.outer = outer;
        this.number = number;
    }

    @Override
    public void onConfirm() {
        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
        outer.holder.owner.activity.startActivity(phoneIntent);
    }

    @Override
    public void onCancel() {

    }

}
