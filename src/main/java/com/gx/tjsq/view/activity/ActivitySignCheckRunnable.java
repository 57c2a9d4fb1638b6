/*
 * Delayed check that resets the remaining form when exactly one form is left in userList.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.tjview.UserFormView;

class ActivitySignCheckRunnable implements Runnable {
	final ActivitySignCountListener outer;

	ActivitySignCheckRunnable(ActivitySignCountListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		if (outer.activity.userList.getChildCount() == 1) {
			// The cast assumes the child of userList is a UserFormView.
			UserFormView view = (UserFormView) outer.activity.userList.getChildAt(0);
			view.reset();
		}
	}
}
