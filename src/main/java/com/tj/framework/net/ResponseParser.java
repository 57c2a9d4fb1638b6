/*
 * Abstract ResultParser subtype that only hands its callback to the parent constructor.
 */
package com.tj.framework.net;

public abstract class ResponseParser extends ResultParser {

    protected ResponseParser(RequestCallback callback) {
        super(callback);
    }
}
