package com.gx.tjsq.view.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tj.framework.util.NetworkUtils;

/**
 * Handles pull gestures for MyArticleActivity. With no network nothing is requested and only
 * pullRefreshList.onRefreshComplete() runs.
 */
class MyArticlePullToRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    final MyArticleActivity activity;

    MyArticlePullToRefreshListener(MyArticleActivity activity) {
        this.activity = activity;
    }

    // Pull down: reload from the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> view) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            // page is set to 1 before the request, so a later pull-up asks for page 2.
            activity.page = 1;
            activity.loadPage(activity.titleType, activity.page);
        } else {
            activity.pullRefreshList.onRefreshComplete();
        }
    }

    // Pull up: load the next page
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> view) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            // page itself is not changed here. It still names the last loaded page while page+1 is
            // requested.
            activity.loadMorePage(activity.titleType, activity.page+1);
        } else {
            activity.pullRefreshList.onRefreshComplete();
        }
    }

}
