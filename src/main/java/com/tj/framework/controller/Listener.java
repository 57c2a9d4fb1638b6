/*
 * Callbacks that RequestTask makes on the main thread: onStart first, then onSuccess or onError,
 * or onCancel if the task is cancelled.
 */
package com.tj.framework.controller;

import com.tj.framework.exception.AppException;

public interface Listener {
    void onStart();

    void onError(AppException e);

    void onSuccess(Object result);

    void onCancel();
}
