/*
 * Adapts NoHttp's response callbacks to a ResultListener. On success it hands the JSON body to the
 * controller's parseResponse and passes on the data string, status code and message. On failure it
 * forwards the exception and response code. A null listener drops both outcomes.
 */
package com.tj.framework.controller;

import android.util.Log;

import com.tj.framework.net.NetCallbackAdapter;
import com.tj.framework.net.ResultListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

class InnerCallback extends NetCallbackAdapter {
    final BaseController controller;

    final ResultListener listener;

    InnerCallback(BaseController controller, ResultListener listener) {
        super();
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onSucceed(int what, Response rsp) {
        Log.i("BaseController rsp:", ((JSONObject) rsp.get()).toString());
        ResponseData result = controller.parseResponse((JSONObject) rsp.get());
        if (listener != null) {
            // statusCode is Integer.MIN_VALUE here when the body has no usable statusCode, and
            // data is null when the body has none.
            listener.onSuccess(result.data, result.statusCode, result.message);
        }
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int code, long duration) {
        if (listener != null) {
            listener.onFailure(exception, code);
        }
    }

}
