/*
 * Turns the server's article-type list into the topic keyword list. Each category name is wrapped
 * in '#' marks, the list is put in a new adapter on topicListView, and a click listener over the
 * same list is attached. On failure only the empty view is refreshed.
 */
package com.gx.tjsq.view;

import android.widget.ArrayAdapter;

import com.gx.tjsq.model.Category;
import com.tj.framework.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

class SearchKeywordCallback implements RequestCallback {

    final SearchActivity activity;

    SearchKeywordCallback(SearchActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Exception exception, int code) {
        // topicListView keeps whatever adapter it had, possibly none, so updateEmptyView decides
        // what is shown.
        activity.updateEmptyView();
    }

    @Override
    public void onSuccess(Object result, int code, String message) {
        populateKeywords((List) result, code, message);
    }

    public void populateKeywords(List categories, int code, String message) {
        List keywords = new ArrayList();

        for (int index = 0; index < categories.size(); index++) {
            // For example, a category named "Funds" becomes "#Funds#", which TopicArticleActivity
            // turns back into "Funds".
            keywords.add("#" + ((Category) categories.get(index)).getName() + "#");
        }

        ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, keywords);
        activity.topicListView.setAdapter(adapter);
        // The listener gets this same list instance, so a clicked row position always finds the
        // keyword that row shows.
        activity.topicListView.setOnItemClickListener(new KeywordItemClickListener(this, keywords));
    }
}
