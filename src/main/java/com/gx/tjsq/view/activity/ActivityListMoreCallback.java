/*
 * Handles the reply to a next-page request by appending a non-empty page to the activity's
 * ticketList and advancing its page counter.
 */
package com.gx.tjsq.view.activity;

import android.util.Log;

import com.tj.framework.net.RequestCallback;

import java.util.ArrayList;

class ActivityListMoreCallback implements RequestCallback<ArrayList> {
    final ActivityListActivity activity;

    ActivityListMoreCallback(ActivityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList list, int code, String message) {
        appendPage(list, code, message);
    }

    @Override
    public void onError(Exception error, int code) {
        activity.refreshView.onRefreshComplete();
    }

    public void appendPage(ArrayList list, int code, String message) {
        // As on the first page, code -999 only logs and leaves the spinner running.
        if (code == -999) {
            Log.d("devlog", "需要登录");
        } else {
            // page only advances when items arrive, e.g. page 2 with 20 items becomes 3, while an
            // empty reply leaves it at 2 so the next pull-up asks for page 3 again.
            if (list.size() != 0) {
                activity.page++;
                activity.ticketList.addAll(list);
                activity.adapter.setItems(activity.ticketList);
                activity.adapter.notifyDataSetChanged();
            }

            activity.refreshView.onRefreshComplete();
        }
    }

}
