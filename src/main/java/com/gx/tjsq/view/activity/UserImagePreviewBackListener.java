/*
 * Back-button handler that finishes UserImagePreviewActivity; it sets no result of its own.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class UserImagePreviewBackListener implements View.OnClickListener {
	final UserImagePreviewActivity activity;

	UserImagePreviewBackListener(UserImagePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
