/*
 * Opens TopicArticleActivity for a tapped #topic# and passes the topic, without its # marks, as
 * the title.
 */
package com.gx.tjsq.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gx.tjsq.model.Article;
import com.gx.tjsq.view.TopicArticleActivity;
import com.gx.tjsq.view.tjview.LinkClickListener;
import com.tj.framework.util.MyApplication;

final class TopicLinkListener implements LinkClickListener {

	final Context context;
	final Article article;

	TopicLinkListener(Context _context, Article _article) {
		context = _context != null ? _context : MyApplication.getContext();
		article = _article;
	}

	@Override
	public void onLinkClick(String url) {

			String topic = url.replace("#", "");
			Intent intent = new Intent(context, TopicArticleActivity.class);
			intent.putExtra("title", topic);
			// is_article is sent as a string: true for content type 0, false for other types, and
			// left out when there is no article.
			if (article != null && article.getContentType() == 0) {
				intent.putExtra("is_article","true");
			}else if (article != null) {
				intent.putExtra("is_article","false");
			}
			// A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
			if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
	}

}
