package com.gx.tjsq.view.activity;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.n;
import com.tj.framework.util.NetworkUtils;

class ActivityListRefreshListener implements n {
    final ActivityListActivity activity;

    ActivityListRefreshListener(ActivityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e view) {
        // With no network, only refreshView.n() is called and no request is sent.
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            // The page resets to 1 before loading, so later appends count on from it.
            activity.page = 1;
            activity.loader.listSignups(new ActivityListFirstPageCallback(activity), activity.page);
        } else {
            activity.refreshView.n();
        }

    }

    @Override
    public void b(e view) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            // Asks for page+1 without advancing page. ActivityListMoreCallback advances it only
            // when rows arrive.
            activity.loader.listSignups(new ActivityListMoreCallback(activity), activity.page + 1);
        } else {
            activity.refreshView.n();
        }

    }
}
