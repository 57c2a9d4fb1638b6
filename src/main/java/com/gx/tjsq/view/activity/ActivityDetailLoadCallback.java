/*
 * Takes a loaded Event for ActivityDetailActivity, stores it in the activity's activity field and
 * binds it to the views. An error leaves the screen as it was.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.model.Event;
import com.tj.framework.net.RequestCallback;

class ActivityDetailLoadCallback implements RequestCallback {

    final ActivityDetailActivity activity;

    ActivityDetailLoadCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    public void handleDetailResult(Event result,
                              int index,
                              String message) {
        // The field is stored before binding, so the field and the bound views hold the same
        // Event.
        activity.activity = result;
        activity.bindActivity(activity.activity);
    }

    @Override
    public void onError(Exception e, int index) {

    }

    @Override
    public void onSuccess(Object result, int index, String message) {
        handleDetailResult((Event) result, index, message);
    }

}
