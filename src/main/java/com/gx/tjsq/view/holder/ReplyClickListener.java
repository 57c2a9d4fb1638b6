package com.gx.tjsq.view.holder;

import android.view.View;

import com.gx.tjsq.model.Article;

/**
 * Reply-count handler for ReplyHolder: it passes the bound Article to the holder's
 * ReplyCallback.onReply, and does nothing when no callback was given.
 */
class ReplyClickListener implements View.OnClickListener {
    private final ReplyHolder owner;
    private final Article item;

    ReplyClickListener(ReplyHolder owner, Article item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onReply(item);
        }
    }
}
