/*
 * Click handler that ArticleViewHolder attaches to each row. On click it starts
 * ArticleDetailActivity with the bound Article under the "article" extra, using the row view's
 * context.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gx.tjsq.model.Article;
import com.gx.tjsq.view.activity.ArticleDetailActivity;

class ArticleClickListener implements View.OnClickListener {

	final ArticleViewHolder owner;

	final Article article;

	ArticleClickListener(ArticleViewHolder owner, Article article) {
		this.owner = owner;
		this.article = article;
	}

	@Override
	public void onClick(View v) {
		Context context = owner.itemView.getContext();
		Intent intent = new Intent(context, ArticleDetailActivity.class);
		intent.putExtra("article", article);
		context.startActivity(intent);
	}

}
