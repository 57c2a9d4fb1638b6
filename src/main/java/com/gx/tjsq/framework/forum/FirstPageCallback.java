/*
 * Handles a first-page answer from pull-down, the resume reload or the first-load fallback. The
 * page replaces the list, becomes pageData and is passed to loadArticlesPaged. Either outcome ends
 * the refresh indicator and hides the loading bar.
 */
package com.gx.tjsq.framework.forum;

import android.view.View;

import com.gx.tjsq.model.PageInfo;
import com.tj.framework.net.RequestCallback;

class FirstPageCallback implements RequestCallback {

    final BbsFragment fragment;

    FirstPageCallback(BbsFragment fragment) {
        this.fragment = fragment;
    }

    public void onPageLoaded(PageInfo page, int code, String msg) {
        // A null page throws here, since getItems() is called without a check.
        fragment.articles.clear();
        fragment.articles.addAll(page.getItems());
        fragment.adapter.setItems(fragment.articles);
        fragment.adapter.notifyDataSetChanged();
        fragment.refreshList.onRefreshComplete();

        fragment.pageData = page;
        fragment.pageData.setItems(fragment.articles);
        // Runs after pageData is set, so the request carries the page holding the fragment's list.
        fragment.api.loadArticlesPaged(new CompleteCallback(fragment), fragment.pageData);
        fragment.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Exception e, int i) {
        fragment.refreshList.onRefreshComplete();
        fragment.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        onPageLoaded((PageInfo) data, code, msg);
    }
}
