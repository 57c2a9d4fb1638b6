/*
 * Handles the reply to a join request from ActivityDetailActivity. A -999 index opens login with
 * the activity's requestCode, and any other reply calls toggleLike on the activity. Errors are
 * ignored.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.framework.LoginNavigator;
import com.tj.framework.net.RequestCallback;

class ActivityDetailJoinCallback implements RequestCallback {

    final ActivityDetailActivity activity;

    ActivityDetailJoinCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {

    }

    public void handleJoinResult(Integer result,
                                 int index,
                                 String message) {
        if (index == -999) {
            LoginNavigator.startLoginForResult(activity, activity.requestCode);
            return;
        }
        activity.toggleLike();
    }

    @Override
    public void onSuccess(Object result, int index, String message) {
        // The cast assumes the join request returns an Integer. Any other type throws
        // ClassCastException before handleJoinResult runs.
        handleJoinResult((Integer) result, index, message);
    }

}
