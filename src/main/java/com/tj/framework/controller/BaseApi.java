package com.tj.framework.controller;

import com.tj.framework.net.ResultListener;
import com.yolanda.nohttp.rest.Request;

/**
 * Base of the API classes: execute sends the request asynchronously, and the parser gets the
 * answer on the main thread.
 */
public class BaseApi extends BaseController {

    protected void execute(Request request, ResultListener parser) {
        sendRequest(request, parser);
    }
}
