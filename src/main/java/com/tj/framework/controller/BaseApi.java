package com.tj.framework.controller;

import com.network.http.rest.Request;
import com.tj.framework.net.ResultListener;

/**
 * Base of the API classes: execute sends the request asynchronously, and the parser gets the
 * answer on the main thread.
 */
public class BaseApi extends BaseController {

    protected void execute(Request request, ResultListener parser) {
        sendRequest(request, parser);
    }
}
