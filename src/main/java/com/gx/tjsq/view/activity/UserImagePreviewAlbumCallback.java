/*
 * Dialog item that calls the activity's pickFromAlbum, so choosing the album option starts there.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.dialog.ItemCallback;

class UserImagePreviewAlbumCallback implements ItemCallback {
	final UserImagePreviewActivity activity;

	UserImagePreviewAlbumCallback(UserImagePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected() {
		activity.pickFromAlbum();
	}
}
