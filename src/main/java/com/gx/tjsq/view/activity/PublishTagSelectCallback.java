package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.dialog.ItemCallback;

/**
 * Forwards a tag choice from the dialog to PublishActivity.onTagSelected.
 */
class PublishTagSelectCallback implements ItemCallback {

    final PublishActivity activity;

    PublishTagSelectCallback(final PublishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelected() {
        activity.onTagSelected();
    }

}
