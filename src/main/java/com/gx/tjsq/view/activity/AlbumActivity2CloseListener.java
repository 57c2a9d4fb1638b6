/*
 * Click handler that finishes AlbumActivity2 without calling setResult, so no result is set here.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class AlbumActivity2CloseListener implements View.OnClickListener {
	final AlbumActivity2 activity;

	AlbumActivity2CloseListener(AlbumActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
