/*
 * Base for controllers that run work in two ways. The first is background AsyncTasks keyed by a
 * tag string, where a new task replaces any running task with the same tag. The second is NoHttp
 * requests queued on NetClient, whose JSON replies InnerCallback parses into ResponseData.
 * RequestTask shares the tasks map and removes its own entry when it finishes normally. execute
 * sends a request synchronously on the calling thread.
 */
package com.tj.framework.controller;

import android.os.AsyncTask;
import android.util.Log;

import com.tj.framework.net.NetClient;
import com.tj.framework.net.ResultListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class BaseController {
    /**
     * Maps a tag string to its running RequestTask, so each tag has at most one live task.
     */
    ConcurrentHashMap tasks;

    public BaseController() {
        tasks = new ConcurrentHashMap();
    }

    public Response execute(Request request) {
        return NetClient.getInstance().execute(request);
    }

    protected ResponseData parseResponse(JSONObject rsp) {
        ResponseData rs = new ResponseData(this);
        rs.parse(rsp);
        return rs;
    }

    /**
     * Integer tags become strings, so tag 3 and the string "3" share one slot.
     */
    protected void startTask(int taskTag, Listener listener, TaskBody taskBody, Object... params) {
        startTask(String.valueOf(taskTag), listener, taskBody, params);
    }

    protected void sendRequest(Request request, ResultListener listener) {
        Log.i("BaseController url=", request.url());
        // The what value is always 0 here, so callbacks cannot tell requests apart by it; each
        // call instead gets its own InnerCallback bound to its listener.
        NetClient.getInstance().execute(0, request, new InnerCallback(this, listener));
    }

    public void cancelTask(String str) {
        if (tasks.containsKey(str)) {
            ((AsyncTask) tasks.get(str)).cancel(true);
            tasks.remove(str);
        }
    }

    protected void startTask(String taskTag, Listener listener, TaskBody taskBody, Object... params) {
        // A null listener or null tag starts nothing, and no error is raised.
        if (listener != null && taskTag != null) {
            AsyncTask task = new RequestTask(this, listener, taskBody, taskTag);
            // Cancelling before put means a second call with the same tag stops the first task and
            // takes its slot; the cancelled task then reports onCancel instead of running
            // onPostExecute.
            cancelTask(taskTag);
            tasks.put(String.valueOf(taskTag), task);
            task.execute(params);
        }
    }
}
