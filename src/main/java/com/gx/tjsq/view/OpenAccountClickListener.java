/*
 * Opens the account-opening screen from the bind screen; its result returns to
 * AccountBindActivity.onActivityResult under request code 29.
 */
package com.gx.tjsq.view;

import android.content.Intent;
import android.view.View;

class OpenAccountClickListener implements View.OnClickListener {

    final AccountBindActivity activity;

    OpenAccountClickListener(AccountBindActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OpenAccountActivity.class);
        // 29 is the request code that AccountBindActivity must match to tell this result apart
        // from others.
        activity.startActivityForResult(intent, 29);
    }
}
