/*
 * Spinner listener that copies the chosen item's text into the activity's location field. Clearing
 * the selection leaves location at its last value.
 */
package com.gx.tjsq.view.activity;

import android.view.View;
import android.widget.AdapterView;

class ActivitySignSpinnerListener implements AdapterView.OnItemSelectedListener {
	final ActivitySignActivity activity;

	ActivitySignSpinnerListener(ActivitySignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// toString() is used, so an adapter holding non-String items yields their toString text.
		activity.location = parent.getItemAtPosition(position).toString();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
