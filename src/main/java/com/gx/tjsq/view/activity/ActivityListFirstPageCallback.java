/*
 * Handles the reply to a first-page request for the list. On success the activity's ticketList is
 * emptied and refilled, and the adapter is rebound and notified. On an error only the
 * pull-to-refresh spinner is stopped. The class reads and writes ticketList, adapter and
 * refreshView directly on the activity, so these must exist before any reply arrives.
 */
package com.gx.tjsq.view.activity;

import android.util.Log;

import com.tj.framework.net.RequestCallback;

import java.util.ArrayList;

class ActivityListFirstPageCallback implements RequestCallback<ArrayList> {
    final ActivityListActivity activity;

    ActivityListFirstPageCallback(ActivityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList list, int code, String message) {
        showFirstPage(list, code, message);
    }

    @Override
    public void onError(Exception error, int code) {
        // An error stops the spinner and keeps the list that was already shown.
        activity.refreshView.onRefreshComplete();
    }

    /**
     * Replaces the whole list with the first page. Code -999 only logs, leaving the list as it was
     * and skipping refreshView.onRefreshComplete().
     */
    public void showFirstPage(ArrayList list, int code, String message) {
        if (code == -999) {
            Log.d("devlog", "需要登录");
        } else {
            // Clearing before addAll makes a pull-down replace earlier pages instead of appending
            // to them.
            activity.ticketList.clear();
            activity.ticketList.addAll(list);
            activity.adapter.setItems(activity.ticketList);
            activity.adapter.notifyDataSetChanged();
            activity.refreshView.onRefreshComplete();
        }
    }

}
