/*
 * Work that RequestTask runs off the main thread; args are the params given to startTask, and an
 * AppException thrown here reaches Listener.onError.
 */
package com.tj.framework.controller;

import com.tj.framework.exception.AppException;

public interface TaskBody{

    Object execute(Object...args) throws AppException;
}
