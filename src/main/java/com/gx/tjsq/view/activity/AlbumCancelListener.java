/*
 * Cancel-button handler that finishes the AlbumActivity, the same action as AlbumBackListener.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class AlbumCancelListener implements View.OnClickListener {
	final AlbumActivity activity;

	AlbumCancelListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
