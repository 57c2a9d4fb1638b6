// Replacement for the NoHttp HTTP library (rest.Response), written from its callers.
package com.yolanda.nohttp.rest;

public class Response {
    private final Object result;
    private final Exception exception;
    public final int code;
    public final long millis;

    public Response(Object result, Exception exception, int code, long millis) {
        this.result = result;
        this.exception = exception;
        this.code = code;
        this.millis = millis;
    }

    /**
     * The body parsed as a JSONObject, or null when the request failed.
     */
    public Object get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
