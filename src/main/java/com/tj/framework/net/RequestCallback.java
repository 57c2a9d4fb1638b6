package com.tj.framework.net;

/**
 * Callers call only onSuccess and onFailure. Implementers override any one name of each chain:
 * onSuccess, onResponse or onResult, and onFailure or onError.
 */
public interface RequestCallback<T> {
	/**
	 * result is whatever the ResultHandler's parseResult returned.
	 */
	default void onSuccess(T result, int statusCode, String message) {
		onResponse(result, statusCode, message);
	}

	default void onResponse(T result, int statusCode, String message) {
		onResult(result, statusCode, message);
	}

	default void onResult(T result, int statusCode, String message) {
	}

	default void onFailure(Exception e, int statusCode) {
		onError(e, statusCode);
	}

	default void onError(Exception e, int statusCode) {
	}
}
