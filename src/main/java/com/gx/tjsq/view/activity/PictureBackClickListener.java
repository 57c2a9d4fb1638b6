/*
 * Finishes PictureActivity on any click of the view it is attached to.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class PictureBackClickListener implements View.OnClickListener {

    final PictureActivity activity;

    PictureBackClickListener(final PictureActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
