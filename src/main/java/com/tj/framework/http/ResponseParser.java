package com.tj.framework.http;

import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

public abstract class ResponseParser extends ResultParser {

    protected ResponseParser(RequestCallback callback) {
        super(callback);
    }
}
