package com.gx.tjsq.view.tjview;

import com.gx.tjsq.model.Reply;

/**
 * Actions on the detail page rows: praise the article, praise a comment, open a comment's menu,
 * unlock locked content.
 */
public interface ArticleListener {

    void onPraise();

    void onCommentPraise(Reply reply);

    void onContentLoaded(Reply reply);

    void onLockClick();
}
