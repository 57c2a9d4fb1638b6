package com.gx.tjsq.view;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity a) {
        activity = a;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes the shared keywords list that also backs the adapter, so the two must
        // stay in step.
        activity.selectedKeyword = (String) activity.keywords.get(position);
        activity.search(activity.selectedKeyword);
    }
}
