package com.tj.framework.controller;

/**
 * A TaskBody under the name the API tasks implement.
 */
public interface BackgroundTask extends TaskBody {

    Object runInBackground(Object[] params);

    @Override
    default Object execute(Object... args) {
        return runInBackground(args);
    }
}
