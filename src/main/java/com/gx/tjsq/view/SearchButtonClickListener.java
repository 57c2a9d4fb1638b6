/*
 * Search button handler; runs search() with whatever text is in the box, an empty string included.
 */
package com.gx.tjsq.view;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchButtonClickListener(SearchActivity a) {
        activity = a;
    }

    public void onClick(View view) {
        String keyword = activity.searchEdit.getText()
                .toString();
        activity.search(keyword);
    }
}
