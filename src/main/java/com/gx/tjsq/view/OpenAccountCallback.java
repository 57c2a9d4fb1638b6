/*
 * Request callback tied to OpenAccountActivity. Both of its handlers are empty, so no reply
 * changes that screen.
 */
package com.gx.tjsq.view;

import com.tj.framework.net.RequestCallback;

class OpenAccountCallback implements RequestCallback {

    final OpenAccountActivity activity;

    OpenAccountCallback(OpenAccountActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Exception exception, int code) {
    }

    @Override
    public void onSuccess(Object result, int code, String message) {
    }
}
