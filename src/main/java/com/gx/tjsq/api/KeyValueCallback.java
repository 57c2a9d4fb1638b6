/*
 * Callback taking a field name, a JSON string and a LoadCallback.
 */
package com.gx.tjsq.api;

import com.gx.tjsq.presenter.LoadCallback;

public interface KeyValueCallback {
	void onResult(String fieldName, String json, LoadCallback cb);
}
