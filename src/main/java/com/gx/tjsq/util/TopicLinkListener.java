package com.gx.tjsq.util;

import android.content.Context;
import android.content.Intent;

import com.gx.tjsq.model.Article;
import com.gx.tjsq.view.TopicArticleActivity;
import com.gx.tjsq.view.tjview.LinkClickListener;

final class TopicLinkListener implements LinkClickListener {

	final Context context;
	final Article article;

	/**
	 * Opens the topic list for the clicked "#topic#" text.
	 */
	TopicLinkListener(Context _context, Article _article) {
		context = _context;
		article = _article;
	}

	@Override
	public void onLinkClick(String url) {

			// Removes every '#', not only the surrounding pair.
			String topic = url.replace("#", "");
			Intent intent = new Intent(context, TopicArticleActivity.class);
			intent.putExtra("title", topic);
			// The flag is passed as the string "true" or "false"; only content type 0 counts as an
			// article.
			if (article.getContentType() == 0) {
				intent.putExtra("is_article","true");
			}else {
				intent.putExtra("is_article","false");
			}
			context.startActivity(intent);
	}

}
