/*
 * Comment-icon handler for a FeedItemHolder row: it passes the bound Reply to the holder's
 * ArticleListener through onContentLoaded, and does nothing when the holder has no listener.
 */
package com.gx.tjsq.view.holder;

import android.view.View;

import com.gx.tjsq.model.Reply;

/**
 * 评论
 */
class CommentClickListener implements View.OnClickListener {

    private final FeedItemHolder owner;
    private final Reply item;

    CommentClickListener(FeedItemHolder owner, Reply item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onContentLoaded(item);
        }
    }
}
