/*
 * Handles a tap on an album image: its bitmap goes into the static ClipResult.clippedBitmap slot,
 * then the activity returns RESULT_OK and finishes.
 */
package com.gx.tjsq.view.activity;

import android.app.Activity;

import com.gx.tjsq.model.ImageItem;
import com.gx.tjsq.view.adapter.OnItemClickListener;
import com.tj.framework.image.ClipResult;

class AlbumActivity2SelectionListener implements OnItemClickListener {
	final AlbumActivity2 activity;

	AlbumActivity2SelectionListener(AlbumActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ImageItem item) {
		// The bitmap is passed through the static slot, not the result Intent, so the caller must
		// read it from ClipResult.
		ClipResult.clippedBitmap = item.getBitmap();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
