package com.tj.framework.net;

import com.c.a.f.m;

/**
 * Gives empty bodies for a(int) and b(int), so subclasses override only the other callbacks.
 */
public abstract class NetCallbackAdapter implements m {

	@Override
	public void a(int what) {

	}

	@Override
	public void b(int what) {

	}

}
