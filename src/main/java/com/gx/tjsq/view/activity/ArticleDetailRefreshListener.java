package com.gx.tjsq.view.activity;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.n;
import com.tj.framework.util.NetworkUtils;

class ArticleDetailRefreshListener implements n {
	final ArticleDetailActivity activity;

	ArticleDetailRefreshListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(e view) {
		// Only calls recyclerView.n() and loads nothing.
		activity.recyclerView.n();
	}

	@Override
	public void b(e view) {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			// pageIndex advances before the request, and CommentListCallback steps it back on an
			// error. Comments load with the "hot" argument.
			activity.pageIndex++;
			activity.commentApi.listDiscuss(new CommentListCallback(activity), activity.article.getId(), "" + activity.pageIndex, "hot");
		} else {
			activity.recyclerView.n();
		}
	}
}
