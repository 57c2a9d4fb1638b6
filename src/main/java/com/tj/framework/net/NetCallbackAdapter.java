package com.tj.framework.net;

import com.yolanda.nohttp.rest.OnResponseListener;

/**
 * Gives empty bodies for onStart and onFinish, so subclasses override only the other callbacks.
 */
public abstract class NetCallbackAdapter implements OnResponseListener {

	@Override
	public void onStart(int what) {

	}

	@Override
	public void onFinish(int what) {

	}

}
