/*
 * Click handler that closes the list screen by finishing the ActivityListActivity it was built
 * with.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class ActivityListCloseListener implements View.OnClickListener {
    final ActivityListActivity activity;

    ActivityListCloseListener(ActivityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
