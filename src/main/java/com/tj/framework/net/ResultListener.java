/*
 * Receives a reply's raw data string with its status code and message, or a failure with its
 * exception and code.
 */
package com.tj.framework.net;

public interface ResultListener {
	void onSuccess(String result, int statusCode, String message);

	void onFailure(Exception e, int statusCode);
}
