/*
 * Simulates a login on a background thread. It waits two seconds, then reports success with a
 * Notice holding the username and password, or reports an error.
 */
package com.gx.tjsq.login;

import com.gx.tjsq.model.Notice;
import com.gx.tjsq.presenter.LoadCallback;

/**
 * 登陆线程
 * 
 */
class LoginThread extends Thread {

	final LoginManager manager;

	final String username;
	final String password;
	final LoadCallback callback;

	LoginThread(LoginManager manager, String username, String password,
			LoadCallback callback) {
		this.manager = manager;
		this.username = username;
		this.password = password;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			// An interrupt is only logged, and the credential check still runs afterwards.
			sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Only the exact pair "demo" and "123" succeeds. Both callback methods run on this worker
		// thread, not the UI thread.
		if ("demo".equals(username) && "123".equals(password)) {
			Notice user = new Notice();
			user.setTitle(username);
			user.setContent(password);
			callback.onSuccess(user);
		} else {
			callback.onError();
		}
	}
}
