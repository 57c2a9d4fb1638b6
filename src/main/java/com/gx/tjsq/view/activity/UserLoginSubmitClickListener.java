/*
 * Each click calls load on the activity's loginPresenter and does nothing more; the clicked view
 * is ignored.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

/**
 * Starts login through the presenter.
 */
class UserLoginSubmitClickListener implements View.OnClickListener {
	final UserLoginActivity activity;

	UserLoginSubmitClickListener(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loginPresenter.load();
	}
}
