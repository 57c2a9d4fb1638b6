/*
 * Dialog item that calls the activity's takePhoto, so choosing the camera option starts capture
 * there.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.dialog.ItemCallback;

class UserImagePreviewCameraCallback implements ItemCallback {
	final UserImagePreviewActivity activity;

	UserImagePreviewCameraCallback(UserImagePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected() {
		activity.takePhoto();
	}
}
