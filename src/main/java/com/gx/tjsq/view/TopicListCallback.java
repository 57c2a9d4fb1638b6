/*
 * Handles a first-page load for the topic screen. It replaces the topic list with the reply,
 * refreshes the adapter and stops the refresh spinner. A failed request only stops the spinner.
 */
package com.gx.tjsq.view;

import com.tj.framework.net.RequestCallback;

import java.util.ArrayList;

class TopicListCallback implements RequestCallback {

    final TopicArticleActivity activity;

    TopicListCallback(TopicArticleActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Exception exception, int code) {
        activity.refreshView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object result, int code, String message) {
        updateTopics((ArrayList) result, code, message);
    }

    public void updateTopics(ArrayList items, int code, String message) {
        // With code -999 the list is left as it was and onRefreshComplete is not called.
        if (code != -999) {
            activity.topics.clear();
            activity.topics.addAll(items);
            activity.topicAdapter.setItems(activity.topics);
            activity.topicAdapter.notifyDataSetChanged();
            activity.refreshView.onRefreshComplete();
        }
    }
}
