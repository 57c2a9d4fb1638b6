package com.gx.tjsq.view;

import android.support.v7.widget.RecyclerView;

import com.gx.tjsq.api.ArticleApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tj.framework.util.NetworkUtils;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    final HomePageActivity activity;

    HomeRefreshListener(HomePageActivity activity) {
        this.activity = activity;
    }

    // Pull down: nothing to reload, just end the refresh.
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshBase) {
        // Pull-down only ends the indicator; nothing is reloaded.
        activity.recyclerContainer.onRefreshComplete();
    }

    // Pull up: load the next page.
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshBase) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Raised before the request is sent; HomeListCallback lowers it again when it fails.
            activity.pageNumber++;
            new ArticleApi().listUserArticles(new HomeListCallback(activity), activity.pageNumber, activity.userId);
        } else {
            activity.recyclerContainer.onRefreshComplete();
        }
    }
}
