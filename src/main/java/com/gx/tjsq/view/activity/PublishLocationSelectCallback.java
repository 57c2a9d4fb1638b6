package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.dialog.ItemCallback;

/**
 * Forwards a location choice from the dialog to PublishActivity.onLocationSelected.
 */
class PublishLocationSelectCallback implements ItemCallback {

    final PublishActivity activity;

    PublishLocationSelectCallback(final PublishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelected() {
        activity.onLocationSelected();
    }

}
