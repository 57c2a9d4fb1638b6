/*
 * Reacts to a form count-down by decrementing userCount, showing it with its unit suffix, and
 * scheduling ActivitySignCheckRunnable.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.tjview.CountDownListener;
import com.tj.framework.scheduler.Scheduler;

class ActivitySignCountListener implements CountDownListener {
	final ActivitySignActivity activity;

	ActivitySignCountListener(ActivitySignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCountDown() {
		activity.userCount--;
		activity.countView.setText(activity.userCount + "人");
		// The check runs 300 ms later on the scheduler, not inline, so it sees userList as it is
		// at that time.
		Scheduler.postDelayed(new ActivitySignCheckRunnable(this), 300L);
	}
}
