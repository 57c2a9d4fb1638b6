// Replacement for the NoHttp HTTP library (rest.Request), written from its callers.
package com.c.a.f;

import com.c.a.p;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * A request whose answer is parsed as a JSONObject. Params go in the query string for GET and for a
 * POST with a defined body, and form-encoded in the body of any other POST.
 */
public class n {
    private final String url;
    private final p method;
    private final List<String[]> params = new ArrayList<String[]>();
    private String body;

    public n(String url, p method) {
        this.url = url;
        this.method = method;
    }

    public void a(String key, String value) {
        if (value != null) params.add(new String[]{key, value});
    }

    public void a(String key, int value) {
        a(key, String.valueOf(value));
    }

    public void a(String key, long value) {
        a(key, String.valueOf(value));
    }

    /** Sends the object as the JSON body. */
    public void a(JSONObject json) {
        a(json.toString());
    }

    /** Sends the text as the body, typed application/json. */
    public void a(String body) {
        this.body = body;
    }

    /** The URL as sent, with the query when the params go there. */
    public String c() {
        String query = query();
        if (query.isEmpty() || (method == p.POST && body == null)) return url;
        return url + (url.indexOf('?') < 0 ? "?" : "&") + query;
    }

    public p method() {
        return method;
    }

    /** The body to write, or null; the form body for a POST without a defined body. */
    public String body() {
        return body != null || method != p.POST ? body : query();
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
