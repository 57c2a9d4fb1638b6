package com.tj.framework.net;

import com.network.http.rest.Request;

public class HttpRequests extends RequestFactory {

    public static Request get(String url) {
        return createGet(url);
    }

    public static Request post(String url) {
        return createPost(url);
    }
}
