/*
 * Adapts ReplyCallback for MyArticleActivity's list. onLike deletes the given article through
 * articleLoader, and MyArticleDeleteCallback handles the reply and the reload. onReply does
 * nothing.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.model.Article;
import com.gx.tjsq.view.holder.ReplyCallback;

class MyArticleItemActionListener implements ReplyCallback {

    final MyArticleActivity activity;

    MyArticleItemActionListener(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLike(Article article) {
        activity.articleLoader.deleteArticle(new MyArticleDeleteCallback(activity), article.getId());
    }

    @Override
    public void onReply(Article article) {

    }

}
