/*
 * Back button on the search screen; finishes it without setting a result.
 */
package com.gx.tjsq.view;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchCloseClickListener(SearchActivity a) {
        activity = a;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
