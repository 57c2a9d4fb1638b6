// Replacement for the NoHttp HTTP library (rest.Response under readable names), written from its callers.
package com.network.http.rest;

import com.c.a.f.r;

public class Response implements r {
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

    @Override
    public Object e() {
        return result;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
