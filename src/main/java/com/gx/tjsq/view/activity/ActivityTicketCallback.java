/*
 * Loads the ticket for the ticket screen. Code -999 opens login with request code 200. Any other
 * code stores the data in activity.ticket and calls bindTickets. Errors are ignored, so the screen
 * keeps what it already showed.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.model.ActivityTickets;
import com.tj.framework.net.RequestCallback;

class ActivityTicketCallback implements RequestCallback<ActivityTickets> {
    final ActivityTicketActivity activity;

    ActivityTicketCallback(ActivityTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ActivityTickets data, int code, String message) {
        handleTicketResult(data, code, message);
    }

    @Override
    public void onError(Exception error, int code) {
    }

    public void handleTicketResult(ActivityTickets data, int code, String message) {
        if (code == -999) {
            LoginNavigator.startLoginForResult(activity, 200);
        } else {
            activity.ticket = data;
            activity.bindTickets();
        }
    }
}
