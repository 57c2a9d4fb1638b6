/*
 * Handles a next-page answer from pull-up: the items are appended, and the page becomes pageData
 * and is passed to loadArticlesPaged.
 */
package com.gx.tjsq.framework.forum;

import android.view.View;

import com.gx.tjsq.model.PageInfo;
import com.tj.framework.net.RequestCallback;

class MorePageCallback implements RequestCallback {

    final BbsFragment fragment;

    MorePageCallback(BbsFragment fragment) {
        this.fragment = fragment;
    }

    public void onMorePageLoaded(PageInfo page, int code, String msg) {
        fragment.articles.addAll(page.getItems());
        fragment.adapter.setItems(fragment.articles);
        fragment.adapter.notifyDataSetChanged();
        fragment.refreshList.onRefreshComplete();
        fragment.pageData = page;
        fragment.pageData.setItems(fragment.articles);

        fragment.api.loadArticlesPaged(new CompleteCallback(fragment), fragment.pageData);
        fragment.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Exception e, int i) {
        // Undoes the pull-up increment so the next pull asks for the same page: at 2, a pull
        // requests 3, a failure returns pageIndex to 2, and the next pull requests 3 again.
        fragment.pageIndex -= 1;
        fragment.refreshList.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        onMorePageLoaded((PageInfo) data, code, msg);
    }
}
