/*
 * Updates the album's done button and selectedCount when the selection count changes.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.adapter.OnCountChangedListener;

class AlbumSelectionListener implements OnCountChangedListener {
	final AlbumActivity activity;

	AlbumSelectionListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCountChanged(int selectedCount, int maxCount) {
		// Only counts from 1 to 10 update anything, and the value shown and stored is one less,
		// e.g. 4 selected shows 确定 3 and stores 3.
		if (selectedCount >= 1 && selectedCount <= 10) {
			int allSelected = selectedCount - 1;
			activity.doneButton.setText("确定 " + allSelected);
			activity.selectedCount = allSelected;
		}
	}
}
