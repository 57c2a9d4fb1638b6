// Replacement for the NoHttp HTTP library (NoHttp), written from its callers.
package com.yolanda.nohttp;

import com.tj.framework.net.ApiHost;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.tools.StreamUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

/**
 * Requests over HttpURLConnection. One in-memory cookie session, installed as the process's
 * CookieHandler, so every connection sends and stores its cookies.
 */
public class NoHttp {
    private static CookieManager cookies;

    public static synchronized CookieManager getCookieManager() {
        if (cookies == null) {
            // Cookies are kept in memory only, whereas NoHttp's default cookie store saves them in
            // a database across restarts.
            cookies = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        }
        if (CookieHandler.getDefault() != cookies) CookieHandler.setDefault(cookies);
        return cookies;
    }

    public static RequestQueue newRequestQueue(int threads) {
        return new RequestQueue(threads);
    }

    public static Request createJsonObjectRequest(String url, RequestMethod method) {
        return new Request(url, method);
    }

    /**
     * Runs the request on the calling thread. The URL goes through ApiHost just before connecting.
     */
    public static Response startRequestSync(Request request) {
        // This works without NoHttp.initialize, which the library needs before its first request.
        long start = System.currentTimeMillis();
        int code = -1;
        HttpURLConnection c = null;
        try {
            getCookieManager();
            c = (HttpURLConnection) new URL(ApiHost.resolve(request.url())).openConnection();
            c.setConnectTimeout(8000);
            c.setReadTimeout(8000);
            c.setRequestMethod(request.method().name());
            c.setRequestProperty("Accept", "application/json");
            String body = request.body();
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", (request.isJson() ? "application/json" : "application/x-www-form-urlencoded") + "; charset=utf-8");
                OutputStream out = c.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            if ("gzip".equalsIgnoreCase(c.getContentEncoding())) in = new GZIPInputStream(in);
            JSONObject json = new JSONObject(new String(StreamUtils.toByteArray(in), "UTF-8"));
            in.close();
            return new Response(json, null, code, System.currentTimeMillis() - start);
        } catch (Exception e) {
            return new Response(null, e, code, System.currentTimeMillis() - start);
        } finally {
            StreamUtils.disconnect(c);
        }
    }
}
