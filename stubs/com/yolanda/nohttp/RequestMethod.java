// Replacement for the NoHttp HTTP library (RequestMethod), written from its callers.
package com.yolanda.nohttp;

public enum RequestMethod {
    GET, POST
}
