/*
 * Closes MyArticleActivity on any click of the view it is attached to.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class MyArticleFinishClickListener implements View.OnClickListener {

    final MyArticleActivity activity;

    MyArticleFinishClickListener(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
