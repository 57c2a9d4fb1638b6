/*
 * Handles each credential submission by starting a new LoginThread and returning at once, so the
 * callback later runs on that background thread.
 */
package com.gx.tjsq.login;

import com.gx.tjsq.api.KeyValueCallback;
import com.gx.tjsq.presenter.LoadCallback;

public class LoginManager implements KeyValueCallback {

	@Override
	public void onResult(String userName, String passWord,
			LoadCallback callback) {

		new LoginThread(this, userName, passWord, callback).start();
	}
}
