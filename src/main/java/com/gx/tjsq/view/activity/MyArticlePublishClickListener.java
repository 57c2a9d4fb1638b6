/*
 * Opens PublishActivity with plain startActivity, so no result comes back to MyArticleActivity and
 * this listener reloads nothing.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;
import android.view.View;

class MyArticlePublishClickListener implements View.OnClickListener {

    final MyArticleActivity activity;

    MyArticlePublishClickListener(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PublishActivity.class);
        activity.startActivity(intent);
    }

}
