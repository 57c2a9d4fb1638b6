// Replacement for the NoHttp HTTP library (rest.Request under readable names), written from its callers.
package com.network.http.rest;

import com.c.a.f.n;
import com.c.a.p;

import org.json.JSONObject;

public class Request extends n {

    public Request(String url, p method) {
        super(url, method);
    }

    public void add(String key, String value) {
        a(key, value);
    }

    public void add(String key, int value) {
        a(key, value);
    }

    public void add(String key, long value) {
        a(key, value);
    }

    public void setJsonBody(JSONObject json) {
        a(json);
    }

    public void setBody(String body) {
        a(body);
    }
}
