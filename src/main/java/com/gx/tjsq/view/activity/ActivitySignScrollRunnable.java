/*
 * Runnable that, when run, scrolls the sign-up screen's scrollView to the bottom.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class ActivitySignScrollRunnable implements Runnable {
	final ActivitySignActivity activity;

	ActivitySignScrollRunnable(ActivitySignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.fullScroll(View.FOCUS_DOWN);
	}
}
