package com.tj.framework.controller;

import com.tj.framework.exception.AppException;
import com.tj.framework.exception.RequestException;

/**
 * A task listener for the main thread with onSuccess and onFailure; start and cancel do nothing.
 */
public abstract class RequestHandler extends SimpleListener {

    @Override
    public void onSuccess(Object result) {
    }

    public void onFailure(RequestException e) {
    }

    @Override
    public void onError(AppException e) {
        onFailure(e instanceof RequestException ? (RequestException) e : (RequestException) new RequestException().initCause(e));
    }
}
