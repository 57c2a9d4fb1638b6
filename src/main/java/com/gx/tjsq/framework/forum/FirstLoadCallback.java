/*
 * Handles the first article load. A non-null page whose number is not zero replaces the list and
 * sets pageIndex from the page's count. A null page, a page numbered zero or a failure clears the
 * state and asks FirstPageCallback to load page pageIndex instead.
 */
package com.gx.tjsq.framework.forum;

import android.view.View;

import com.gx.tjsq.model.PageInfo;
import com.tj.framework.controller.RequestHandler;
import com.tj.framework.exception.RequestException;

class FirstLoadCallback extends RequestHandler {

    final BbsFragment fragment;

    FirstLoadCallback(BbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        PageInfo page = (PageInfo) data;
        onPageReceived(page);
    }

    public void onPageReceived(PageInfo page) {
        if (page != null && page.getPage() != 0) {
            fragment.hasContent = true;
            // The next pull-up asks for count + 1, so a count of 3 makes it request page 4.
            fragment.pageIndex = Integer.valueOf(page.getCount());

            fragment.articles.clear();
            fragment.articles.addAll(page.getItems());
            fragment.adapter.setItems(fragment.articles);
            fragment.adapter.notifyDataSetChanged();

            fragment.refreshList.onRefreshComplete();
            fragment.pageData = page;
            fragment.pageData.setItems(fragment.articles);
            fragment.loadingBar.setVisibility(View.GONE);
        } else {
            fragment.hasContent = false;
            fragment.clearArticles();
            fragment.api.listArticles(new FirstPageCallback(fragment), fragment.pageIndex);
        }
    }

    @Override
    public void onFailure(RequestException e) {
        fragment.hasContent = false;
        fragment.api.listArticles(new FirstPageCallback(fragment), fragment.pageIndex);
        // FirstPageCallback hides the bar again when its own request ends.
        fragment.loadingBar.setVisibility(View.GONE);
    }
}
