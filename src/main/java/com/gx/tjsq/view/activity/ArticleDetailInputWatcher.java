/*
 * After every edit, afterTextChanged sets the activity's hintView from the length of the whole
 * text; beforeTextChanged and onTextChanged do nothing.
 */
package com.gx.tjsq.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the comment hint only while the comment input is empty.
 */
class ArticleDetailInputWatcher implements TextWatcher {
    final ArticleDetailActivity activity;

    ArticleDetailInputWatcher(ArticleDetailActivity activity) {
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
        // Whitespace counts as text, so typing only a space already hides the hint.
        activity.hintView.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
    }
}
