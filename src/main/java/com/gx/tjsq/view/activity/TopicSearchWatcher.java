package com.gx.tjsq.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * While text is typed, shows the topic names filtered by it in place of the full topic list; an
 * empty box brings the full list back.
 */
class TopicSearchWatcher implements TextWatcher {
    final TopicActivity activity;

    TopicSearchWatcher(TopicActivity activity) {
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
        boolean searching = text.length() > 0;
        if (searching) {
            activity.searchList.setFilterText(text);
        } else {
            activity.searchList.clearTextFilter();
        }
        activity.searchList.setVisibility(searching ? View.VISIBLE : View.GONE);
        activity.resultList.setVisibility(searching ? View.GONE : View.VISIBLE);
    }
}
