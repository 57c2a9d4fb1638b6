/*
 * Click handler for a SingleImageViewHolder row. It opens a detail screen for the bound Article
 * and picks the target screen from the article's content type, using the row view's context to
 * start it.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.Event;
import com.gx.tjsq.view.activity.ActivityDetailActivity;
import com.gx.tjsq.view.activity.ArticleDetailActivity;

class ActivityClickListener implements View.OnClickListener {

	final Article item;

	final SingleImageViewHolder owner;

	ActivityClickListener(SingleImageViewHolder owner, Article item) {
		this.item = item;
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Context context = owner.itemView.getContext();
		Intent intent;
		// Content type 1 opens the event detail screen with a new Event that carries only the
		// article's id. Any other value opens the article detail screen with the whole Article.
		if (item.getContentType() == 1) {
			Event activity = new Event();
			activity.setId(item.getId());
			intent = new Intent(context, ActivityDetailActivity.class);
			intent.putExtra("activity", activity);
		} else {
			intent = new Intent(context, ArticleDetailActivity.class);
			intent.putExtra("article", item);
		}
		context.startActivity(intent);
	}

}
