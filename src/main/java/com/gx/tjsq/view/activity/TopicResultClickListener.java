/*
 * Click handler for the topic list: it takes the tapped entry from the list given at construction
 * and returns it through the activity held by TopicListCallback.
 */
package com.gx.tjsq.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Returns the tapped topic to the caller as the "topicKeyword" extra, then closes the picker.
 */
class TopicResultClickListener implements AdapterView.OnItemClickListener {
    final TopicListCallback parent;
    final List items;

    TopicResultClickListener(TopicListCallback parent, List items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the constructor's list, so that list must match the adapter's rows; an
        // entry that is not a String throws.
        String temp = (String) items.get(position);
        Intent intent = new Intent();
        intent.putExtra("topicKeyword", temp);
        this.parent.activity.setResult(Activity.RESULT_OK, intent);
        this.parent.activity.finish();
    }
}
