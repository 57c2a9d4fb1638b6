package com.gx.tjsq.view.activity;

import com.gx.tjsq.model.ListContainer;
import com.tj.framework.net.RequestCallback;

class CommentListCallback implements RequestCallback {
    final ArticleDetailActivity activity;

    CommentListCallback(ArticleDetailActivity articleDetailActivity) {
        this.activity = articleDetailActivity;
    }

    public void handleCommentAdded(ListContainer i, int i1, String s) {
        activity.articleAdapter.addItems(i.getItems());
        activity.articleAdapter.notifyDataSetChanged();
        activity.recyclerView.onRefreshComplete();
    }

    @Override
    public void onError(Exception exception, int i) {
        // The refresh listener advanced pageIndex before the request, so the failed page is asked
        // for again on the next pull.
        activity.pageIndex--;
        activity.recyclerView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object o, int i, String s) {
        handleCommentAdded((ListContainer) o, i, s);
    }
}
