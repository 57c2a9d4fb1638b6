/*
 * Confirm-button handler that uploads nothing itself and only opens the activity's pick dialog.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class UserImagePreviewConfirmListener implements View.OnClickListener {
	final UserImagePreviewActivity activity;

	UserImagePreviewConfirmListener(UserImagePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showPickDialog();
	}
}
