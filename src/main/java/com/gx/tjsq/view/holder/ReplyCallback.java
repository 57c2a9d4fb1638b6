package com.gx.tjsq.view.holder;

import com.gx.tjsq.model.Article;

/**
 * Actions a reply row reports for an article: liking it and replying to it.
 */
public interface ReplyCallback {

    void onLike(Article article);
    void onReply(Article article);
}
