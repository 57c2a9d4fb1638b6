package com.gx.tjsq.view.listener;

import com.gx.tjsq.view.holder.ReplyCallback;

/**
 * Like and reply actions on a list item; the same contract as ReplyCallback.
 */
public interface ArticleActionListener extends ReplyCallback {
}
