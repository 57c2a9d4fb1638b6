// Replacement for the NoHttp HTTP library (rest.Request), written from its callers.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * A request whose answer is parsed as a JSONObject. Params go in the query string for GET and for a
 * POST with a defined body, and form-encoded in the body of any other POST.
 */
public class Request {
    private final String url;
    private final RequestMethod method;
    private final List<String[]> params = new ArrayList<String[]>();
    private String body;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void add(String key, String value) {
        if (value != null) params.add(new String[]{key, value});
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    /** Sends the object as the JSON body. */
    public void setJsonBody(JSONObject json) {
        setBody(json.toString());
    }

    /** Sends the text as the body, typed application/json. */
    public void setBody(String body) {
        this.body = body;
    }

    /** The URL as sent, with the query when the params go there. */
    public String url() {
        String query = query();
        if (query.isEmpty() || (method == RequestMethod.POST && body == null)) return url;
        return url + (url.indexOf('?') < 0 ? "?" : "&") + query;
    }

    public RequestMethod method() {
        return method;
    }

    /** The body to write, or null; the form body for a POST without a defined body. */
    public String body() {
        return body != null || method != RequestMethod.POST ? body : query();
    }

    public boolean isJson() {
        return body != null;
    }

    String query() {
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] kv : params) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(kv[0], "UTF-8")).append('=').append(URLEncoder.encode(kv[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
