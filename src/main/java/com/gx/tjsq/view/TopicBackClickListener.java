/*
 * Back button on the topic screen's title bar; finishes the activity without setting a result.
 */
package com.gx.tjsq.view;

import android.view.View;

class TopicBackClickListener implements View.OnClickListener {

    final TopicArticleActivity activity;

    TopicBackClickListener(TopicArticleActivity a) {
        activity = a;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
