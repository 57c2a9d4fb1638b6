package com.gx.tjsq.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gx.tjsq.R;

/**
 * While a keyword is typed, shows the cached keywords filtered by it in place of the topics,
 * results and empty view; an empty box brings the topic list back.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        activity.findViewById(R.id.empty_layout).setVisibility(View.GONE);
        if (text.length() == 0) {
            activity.resultListView.clearTextFilter();
            activity.resultListView.setVisibility(View.GONE);
            activity.topicListView.setVisibility(View.VISIBLE);
        } else {
            activity.resultListView.setFilterText(text);
            activity.resultListView.setVisibility(View.VISIBLE);
            activity.topicListView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }
}
