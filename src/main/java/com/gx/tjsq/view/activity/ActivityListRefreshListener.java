/*
 * Drives paging for the list screen. Pulling down resets page to 1 and requests that page with the
 * first-page callback. Pulling up requests page + 1 with the append callback. Here page is only
 * written on pull-down; the append callback advances it after a non-empty reply.
 */
package com.gx.tjsq.view.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tj.framework.util.NetworkUtils;

class ActivityListRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final ActivityListActivity activity;

    ActivityListRefreshListener(ActivityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> view) {
        // With no network, only refreshView.onRefreshComplete() is called and no request is sent.
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            activity.page = 1;
            activity.loader.listSignups(new ActivityListFirstPageCallback(activity), activity.page);
        } else {
            activity.refreshView.onRefreshComplete();
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> view) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            // The request uses page + 1 without writing page, e.g. page 3 asks for 4, and page
            // becomes 4 only once that reply is non-empty.
            activity.loader.listSignups(new ActivityListMoreCallback(activity), activity.page + 1);
        } else {
            activity.refreshView.onRefreshComplete();
        }

    }
}
