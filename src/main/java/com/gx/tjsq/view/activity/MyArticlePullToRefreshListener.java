package com.gx.tjsq.view.activity;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.n;
import com.tj.framework.util.NetworkUtils;

/**
 * Handles pull gestures for MyArticleActivity. With no network nothing is requested and only
 * pullRefreshList.n() runs.
 */
class MyArticlePullToRefreshListener implements n {

    final MyArticleActivity activity;

    MyArticlePullToRefreshListener(MyArticleActivity activity) {
        this.activity = activity;
    }

    // Pull down: reload from the first page
    @Override
    public void a(e view) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            // page is set to 1 before the request, so a later pull-up asks for page 2.
            activity.page = 1;
            activity.loadPage(activity.titleType, activity.page);
        } else {
            activity.pullRefreshList.n();
        }
    }

    // Pull up: load the next page
    @Override
    public void b(e view) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            // page itself is not changed here. It still names the last loaded page while page+1 is
            // requested.
            activity.loadMorePage(activity.titleType, activity.page+1);
        } else {
            activity.pullRefreshList.n();
        }
    }

}
