/*
 * Click handler that closes the article detail screen by finishing the ArticleDetailActivity it
 * was built with.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class ArticleDetailCloseListener implements View.OnClickListener {
	final ArticleDetailActivity activity;

	ArticleDetailCloseListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
