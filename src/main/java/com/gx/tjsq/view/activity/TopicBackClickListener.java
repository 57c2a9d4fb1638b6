/*
 * Finishes TopicActivity on click without calling setResult, so this listener sends the caller no
 * topic keyword.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class TopicBackClickListener implements View.OnClickListener {

    final TopicActivity activity;

    TopicBackClickListener(final TopicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
