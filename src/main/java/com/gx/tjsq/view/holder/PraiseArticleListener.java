package com.gx.tjsq.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gx.tjsq.model.PraiseMessage;
import com.gx.tjsq.view.activity.ArticleDetailActivity;

class PraiseArticleListener implements View.OnClickListener {

    private final Context context;

    private final PraiseHolder owner;
    private final PraiseMessage item;

    PraiseArticleListener(PraiseHolder owner, Context context, PraiseMessage item) {
        this.owner = owner;
        this.context = context;
        this.item = item;
    }

    /**
     * Always opens the native detail screen with the message's article; unlike
     * ReplyArticleListener, there is no null or contentType check.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article", item.getArticle());
        context.startActivity(intent);
    }
}
