// Replacement for the NoHttp HTTP library (rest.Response), written from its callers.
package com.c.a.f;

public interface r {
    /**
     * The body parsed as a JSONObject, or null when the request failed.
     */
    Object e();
}
