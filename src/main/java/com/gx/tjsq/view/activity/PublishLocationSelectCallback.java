package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.dialog.ItemCallback;

/**
 * Forwards the "album" choice from the dialog to PublishActivity.openAlbum.
 */
class PublishLocationSelectCallback implements ItemCallback {

    final PublishActivity activity;

    PublishLocationSelectCallback(final PublishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelected() {
        activity.openAlbum();
    }

}
