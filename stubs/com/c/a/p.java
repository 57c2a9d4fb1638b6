// Replacement for the NoHttp HTTP library (RequestMethod), written from its callers.
package com.c.a;

public enum p {
    GET, POST
}
