package com.tj.framework.net;

public interface RequestCallback {
	/**
	 * result is whatever the ResultHandler's parseResult returned.
	 */
	void onSuccess(Object result, int statusCode, String message);

	void onFailure(Exception e, int statusCode);
}
