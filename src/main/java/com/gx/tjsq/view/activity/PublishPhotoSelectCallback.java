package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.dialog.OkCancelCallback;

/**
 * Confirm starts photo selection on PublishActivity. Cancel has no effect.
 */
class PublishPhotoSelectCallback implements OkCancelCallback {

    final PublishActivity activity;

    PublishPhotoSelectCallback(final PublishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.startPhotoSelection();
    }

    @Override
    public void onCancel() {

    }

}
