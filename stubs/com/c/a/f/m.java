// Replacement for the NoHttp HTTP library (OnResponseListener), written from its callers.
package com.c.a.f;

/**
 * All four are called on the main thread: a(what) first, then the success or the failure, then b(what).
 */
public interface m {
    void a(int what);

    void b(int what);

    void a(int what, r response);

    void a(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);
}
