/*
 * Close-button handler that finishes UserImagePreviewActivity, the same action as its back
 * listener.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class UserImagePreviewCloseListener implements View.OnClickListener {
	final UserImagePreviewActivity activity;

	UserImagePreviewCloseListener(UserImagePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
