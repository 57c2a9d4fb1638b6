// Replacement for the NoHttp HTTP library (RequestMethod), written from its callers.
package com.network.http;

public enum RequestMethod {
    GET, POST
}
