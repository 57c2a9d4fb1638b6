/*
 * Reacts to actions on a forum list row: a like sends a praise request for the article's id,
 * answered by ReplyCallback, and a reply opens the article's detail screen with the article
 * attached.
 */
package com.gx.tjsq.framework.forum;

import android.content.Intent;

import com.gx.tjsq.model.Article;
import com.gx.tjsq.view.activity.ArticleDetailActivity;
import com.gx.tjsq.view.listener.ArticleActionListener;

class ArticleItemHandler implements ArticleActionListener {

    final BbsFragment fragment;

    ArticleItemHandler(BbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLike(Article content) {
        fragment.api.praiseArticle(new ReplyCallback(fragment), content.getId());
    }

    @Override
    public void onReply(Article content) {
        Intent intent = new Intent(fragment.getActivity(), ArticleDetailActivity.class);
        intent.putExtra("article", content);
        fragment.startActivity(intent);
    }
}
