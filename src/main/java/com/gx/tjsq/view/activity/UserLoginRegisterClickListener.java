/*
 * Each click calls release on the activity's loginPresenter and does nothing more; the clicked
 * view is ignored.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

/**
 * Clears the form through the presenter.
 */
class UserLoginRegisterClickListener implements View.OnClickListener {
	final UserLoginActivity activity;

	UserLoginRegisterClickListener(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loginPresenter.release();
	}
}
