package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.dialog.ItemCallback;

/**
 * Forwards the "take photo" choice from the dialog to PublishActivity.openCamera.
 */
class PublishTagSelectCallback implements ItemCallback {

    final PublishActivity activity;

    PublishTagSelectCallback(final PublishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelected() {
        activity.openCamera();
    }

}
