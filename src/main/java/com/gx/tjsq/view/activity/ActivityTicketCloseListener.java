/*
 * Click handler that closes the ticket screen by finishing the ActivityTicketActivity it was built
 * with.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class ActivityTicketCloseListener implements View.OnClickListener {
    final ActivityTicketActivity activity;

    ActivityTicketCloseListener(ActivityTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
