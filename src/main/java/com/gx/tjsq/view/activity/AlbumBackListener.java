/*
 * Back-button handler that finishes the AlbumActivity it was built with.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class AlbumBackListener implements View.OnClickListener {
	final AlbumActivity activity;

	AlbumBackListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
