/*
 * Bridges ResultListener, which receives raw data strings, to a RequestCallback, which receives
 * parsed objects; subclasses turn the string into a typed result in parseResult. A null callback
 * drops all results.
 */
package com.tj.framework.net;

public abstract class ResultHandler implements ResultListener {

    private RequestCallback callback;

    public ResultHandler(RequestCallback callback) {
        this.callback = callback;
    }

    protected abstract Object parseResult(String result);

    @Override
    public void onFailure(Exception e, int statusCode) {
        if (callback != null) callback.onFailure(e, statusCode);
    }

    @Override
    public void onSuccess(String result, int statusCode, String message) {
        if(callback != null){
            // A null data string skips parseResult and passes null on, so parseResult never
            // receives null.
            callback.onSuccess(result == null ? null : parseResult(result), statusCode, message);
        }
    }

}
