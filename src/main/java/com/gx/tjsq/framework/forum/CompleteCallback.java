/*
 * Completes a paged-article request; success forwards the result to onComplete, which does
 * nothing, and failures are ignored.
 */
package com.gx.tjsq.framework.forum;

import com.tj.framework.controller.RequestHandler;
import com.tj.framework.exception.RequestException;

class CompleteCallback extends RequestHandler {

    final BbsFragment fragment;

    CompleteCallback(BbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // Only null converts to Void, so a non-null result throws ClassCastException.
        Void v = (Void) data;
        onComplete(v);
    }

    @Override
    public void onFailure(RequestException e) {}


    public void onComplete(Void nothing) {}


}
