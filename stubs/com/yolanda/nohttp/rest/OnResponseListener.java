// Replacement for the NoHttp HTTP library (OnResponseListener), written from its callers.
package com.yolanda.nohttp.rest;

/**
 * All four are called on the main thread: onStart first, then onSucceed or onFailed, then onFinish.
 */
public interface OnResponseListener {
    void onStart(int what);

    void onFinish(int what);

    void onSucceed(int what, Response response);

    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);
}
