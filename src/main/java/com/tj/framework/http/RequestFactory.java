package com.tj.framework.http;

import com.network.http.rest.Request;

/**
 * The requests of net.RequestFactory, under their readable type.
 */
public class RequestFactory {

    public static Request createGet(String url) {
        return (Request) com.tj.framework.net.RequestFactory.createGet(url);
    }

    public static Request createPost(String url) {
        return (Request) com.tj.framework.net.RequestFactory.createPost(url);
    }
}
