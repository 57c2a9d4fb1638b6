/*
 * Pull-to-refresh handler for the topic list. It needs a network connection; without one it just
 * stops the spinner. Pulling down reloads from page 1 through TopicListCallback, and pulling up
 * asks for the page after the current one through TopicMoreCallback.
 */
package com.gx.tjsq.view;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tj.framework.util.NetworkUtils;

class TopicRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    final TopicArticleActivity activity;

    TopicRefreshListener(TopicArticleActivity a) {
        activity = a;
    }

    // Pull down: reload the first page.
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshBase) {
        if (NetworkUtils.isNetworkAvailable(refreshBase.getContext())) {
            // The counter resets before the request. TopicListCallback then replaces the whole
            // list rather than appending to it.
            activity.page = 1;
            activity.topicService.searchArticles(new TopicListCallback(activity), activity.topicId, activity.page, activity.isArticle);
        } else {
            activity.refreshView.onRefreshComplete();
        }
    }

    // Pull up: load the next page.
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshBase) {
        if (NetworkUtils.isNetworkAvailable(refreshBase.getContext())) {
            // page is not changed here. TopicMoreCallback raises it only for a non-empty reply, so
            // with page 1 this asks for page 2, and page becomes 2 once items arrive.
            activity.topicService.searchArticles(new TopicMoreCallback(activity), activity.topicId, activity.page + 1, activity.isArticle);
        } else {
            activity.refreshView.onRefreshComplete();
        }
    }
}
