package com.tj.framework.api;

import com.tj.framework.controller.BackgroundTask;
import com.tj.framework.controller.Listener;
import com.tj.framework.net.ResultListener;
import com.yolanda.nohttp.rest.Request;

/**
 * Adds enqueue and the typed task start to the controller's BaseApi.
 */
public class BaseApi extends com.tj.framework.controller.BaseApi {

    protected void enqueue(Request request, ResultListener parser) {
        sendRequest(request, parser);
    }

    /**
     * The Void[] reaches the task as it is, so its (Void[]) cast holds.
     */
    protected void startTask(int taskTag, Listener listener, BackgroundTask task, Void... params) {
        startTask(String.valueOf(taskTag), listener, task, (Object[]) params);
    }
}
