/*
 * Answers an OK/Cancel dialog on PublishActivity. Confirm calls finish directly, and this callback
 * neither publishes nor saves anything.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.dialog.OkCancelCallback;

/**
 * Confirm closes PublishActivity. Cancel has no effect.
 */
class PublishPhotoSelectCallback implements OkCancelCallback {

    final PublishActivity activity;

    PublishPhotoSelectCallback(final PublishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {

    }

}
