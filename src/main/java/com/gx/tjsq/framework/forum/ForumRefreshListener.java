package com.gx.tjsq.framework.forum;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tj.framework.util.NetworkUtils;

/**
 * Pull handlers for refreshList. When offline, each pull calls onRefreshComplete() without sending a request.
 */
class ForumRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    final BbsFragment fragment;

    ForumRefreshListener(BbsFragment fragment) {
        this.fragment = fragment;
    }

    // pull down: reload from the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> view) {

        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.pageIndex = 1;
            fragment.api.listArticles(new FirstPageCallback(fragment), fragment.pageIndex);

        } else {
            fragment.refreshList.onRefreshComplete();
        }
    }

    // pull up: load the next page
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> view) {
        // Pull-up asks for nothing until a loaded page has set pageData. In that case onRefreshComplete() just
        // ends the indicator.
        if (fragment.pageData != null) {
            if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                // The index is advanced before the request, so page 2 is asked for after page 1
                // has loaded.
                fragment.pageIndex += 1;
                fragment.api.listArticles(new MorePageCallback(fragment), fragment.pageIndex);
            } else {
                fragment.refreshList.onRefreshComplete();
            }
        } else {
            fragment.refreshList.onRefreshComplete();
        }
    }
}
