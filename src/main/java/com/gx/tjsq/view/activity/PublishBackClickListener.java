/*
 * Sends a click to PublishActivity.onBackPressed rather than finish, so the activity's back
 * handling also runs for this button.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class PublishBackClickListener implements View.OnClickListener {

    final PublishActivity activity;

    PublishBackClickListener(final PublishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
