package com.gx.tjsq.view;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity a) {
        activity = a;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes the filtered rows the adapter shows, not the whole keywords list.
        activity.selectedKeyword = (String) parent.getItemAtPosition(position);
        activity.search(activity.selectedKeyword);
    }
}
