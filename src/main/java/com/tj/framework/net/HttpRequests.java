package com.tj.framework.net;

import com.c.a.f.n;

public class HttpRequests extends RequestFactory {

    public static n get(String url) {
        return createGet(url);
    }

    public static n post(String url) {
        return createPost(url);
    }
}
