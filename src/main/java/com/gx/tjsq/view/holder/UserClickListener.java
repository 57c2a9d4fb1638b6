/*
 * Avatar tap handler for UserHolder: it opens HomePageActivity for the article's author, passing
 * getUserId as the "userId" extra and using the context captured when the row was bound.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gx.tjsq.model.Article;
import com.gx.tjsq.view.HomePageActivity;

class UserClickListener implements View.OnClickListener {

    private final Context context;

    private final UserHolder owner;
    private final Article article;

    UserClickListener(UserHolder owner, Context context, Article article) {
        this.owner = owner;
        this.context = context;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("userId", article.getUserId());
        context.startActivity(intent);
    }
}
