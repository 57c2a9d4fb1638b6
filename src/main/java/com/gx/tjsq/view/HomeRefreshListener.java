package com.gx.tjsq.view;

import com.gx.tjsq.api.ArticleApi;
import com.tj.framework.util.NetworkUtils;

class HomeRefreshListener implements com.handmark.pulltorefresh.library.n {

    final HomePageActivity activity;

    HomeRefreshListener(HomePageActivity activity) {
        this.activity = activity;
    }

    // Pull down: nothing to reload, just end the refresh.
    @Override
    public void a(com.handmark.pulltorefresh.library.e refreshBase) {
        // Pull-down only ends the indicator; nothing is reloaded.
        activity.recyclerContainer.n();
    }

    // Pull up: load the next page.
    @Override
    public void b(com.handmark.pulltorefresh.library.e refreshBase) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Raised before the request is sent; HomeListCallback lowers it again when it fails.
            activity.pageNumber++;
            new ArticleApi().listUserArticles(new HomeListCallback(activity), activity.pageNumber, activity.userId);
        } else {
            activity.recyclerContainer.n();
        }
    }
}
