/*
 * Handles a next-page load for the topic screen. A non-empty page is appended and the page counter
 * advances; the spinner stops either way. A failed request only stops the spinner.
 */
package com.gx.tjsq.view;

import com.tj.framework.net.RequestCallback;

import java.util.ArrayList;

class TopicMoreCallback implements RequestCallback {

    final TopicArticleActivity activity;

    TopicMoreCallback(TopicArticleActivity a) {
        activity = a;
    }

    public void onFailure(Exception exception, int code) {
        activity.refreshView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object result, int code, String message) {
        appendTopics((ArrayList) result, code, message);
    }

    public void appendTopics(ArrayList items, int code, String message) {
        if (code != -999) {
            // An empty page leaves the page counter unchanged. With page 2 loaded, an empty page 3
            // means the next pull asks for page 3 again.
            if (items.size() != 0) {
                activity.page++;
                activity.topics.addAll(items);
                activity.topicAdapter.setItems(activity.topics);
                activity.topicAdapter.notifyDataSetChanged();
            }

            activity.refreshView.onRefreshComplete();
        }
    }
}
