/*
 * Fills the topic screen from a list of SubCategory items. Each name is appended to
 * activity.topicNames and shown hash-wrapped in resultList through a new ArrayAdapter. That list's
 * click listener gets the same wrapped strings. Code -999 instead starts login, using
 * activity.page as the request code. Errors are ignored.
 */
package com.gx.tjsq.view.activity;

import android.widget.ArrayAdapter;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.model.SubCategory;
import com.tj.framework.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

class TopicListCallback implements RequestCallback<ArrayList> {
    final TopicActivity activity;

    TopicListCallback(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList data, int code, String message) {
        showTopics(data, code, message);
    }

    @Override
    public void onError(Exception error, int code) {
    }

    public void showTopics(ArrayList data, int code, String message) {
        if (code == -999) {
            LoginNavigator.startLoginForResult(activity, activity.page);
        } else {
            // The raw names go into activity.topicNames, while the visible list wraps each one in
            // hashes, e.g. "food" becomes "#food#".
            List<String> topics = new ArrayList<>();
            int size = data.size();

            // topicNames is only appended to here, so names from earlier replies stay in it.
            for (int i = 0; i < size; ++i) {
                String temp = ((SubCategory) data.get(i)).getName();
                activity.topicNames.add(temp);
                temp = "#" + temp + "#";
                topics.add(temp);
            }

            // listAdapter is notified after topicNames has grown; the visible results use the
            // separate adapter built below.
            activity.listAdapter.notifyDataSetChanged();
            ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, topics);
            activity.resultList.setAdapter(adapter);
            // The listener gets the wrapped strings, so a click sees "#food#" rather than "food".
            activity.resultList.setOnItemClickListener(new TopicResultClickListener(this, topics));
        }

    }
}
