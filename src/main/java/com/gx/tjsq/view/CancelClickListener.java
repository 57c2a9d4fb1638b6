/*
 * Click handler that closes the owning account screen by finishing it, without setting any result.
 */
package com.gx.tjsq.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final OpenAccountActivity activity;

    CancelClickListener(OpenAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
