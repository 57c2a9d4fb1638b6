package com.gx.tjsq.view.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tj.framework.util.NetworkUtils;

class ArticleDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
	final ArticleDetailActivity activity;

	ArticleDetailRefreshListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> view) {
		// Only calls recyclerView.onRefreshComplete() and loads nothing.
		activity.recyclerView.onRefreshComplete();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> view) {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			// pageIndex advances before the request, and CommentListCallback steps it back on an
			// error. Comments load with the "hot" argument.
			activity.pageIndex++;
			activity.commentApi.listDiscuss(new CommentListCallback(activity), activity.article.getId(), "" + activity.pageIndex, "hot");
		} else {
			activity.recyclerView.onRefreshComplete();
		}
	}
}
