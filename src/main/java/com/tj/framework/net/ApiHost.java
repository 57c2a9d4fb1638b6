package com.tj.framework.net;

import java.util.Arrays;
import java.util.List;

/**
 * The one setting for the API server. With the system property tjsq.api.base set (e.g.
 * http://127.0.0.1:8080) every request URL is sent to that base; otherwise the API hosts are sent
 * to the host recorded by setHost, once one is.
 */
public class ApiHost {
    public static final String PROPERTY = "tjsq.api.base";

    static final List<String> API_HOSTS = Arrays.asList("api.example", "api.community.example", "service.example", "server.example");

    private static String host;

    public static void setHost(String host) {
        ApiHost.host = host;
    }

    public static String getHost() {
        return host;
    }

    public static String getBase() {
        String base = System.getProperty(PROPERTY);
        return base == null || base.isEmpty() ? null : base.replaceAll("/+$", "");
    }

    /**
     * Keeps path and query, and replaces scheme, host and port.
     */
    public static String resolve(String url) {
        int start = url.indexOf("://") + 3;
        int end = url.indexOf('/', start);
        if (end < 0) end = url.length();
        String base = getBase();
        if (base == null) {
            if (host == null || !API_HOSTS.contains(url.substring(start, end).split(":")[0])) return url;
            base = url.substring(0, start) + host;
        }
        return base + url.substring(end);
    }
}
