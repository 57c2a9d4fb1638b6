package com.gx.tjsq.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes the post text to the input presenter after each change, which updates the counter.
 */
class PublishTextWatcher implements TextWatcher {
    final PublishActivity activity;

    PublishTextWatcher(PublishActivity activity) {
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
        activity.emojiHelper.checkLength(s.toString());
    }
}
