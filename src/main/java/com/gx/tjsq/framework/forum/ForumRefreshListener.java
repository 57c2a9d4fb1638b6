package com.gx.tjsq.framework.forum;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.n;
import com.tj.framework.util.NetworkUtils;

/**
 * Pull handlers for refreshList. When offline, each pull calls n() without sending a request.
 */
class ForumRefreshListener implements n {

    final BbsFragment fragment;

    ForumRefreshListener(BbsFragment fragment) {
        this.fragment = fragment;
    }

    // pull down: reload from the first page
    @Override
    public void a(e view) {

        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.pageIndex = 1;
            fragment.api.listArticles(new FirstPageCallback(fragment), fragment.pageIndex);

        } else {
            fragment.refreshList.n();
        }
    }

    // pull up: load the next page
    @Override
    public void b(e view) {
        // Pull-up asks for nothing until a loaded page has set pageData. In that case n() just
        // ends the indicator.
        if (fragment.pageData != null) {
            if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                // The index is advanced before the request, so page 2 is asked for after page 1
                // has loaded.
                fragment.pageIndex += 1;
                fragment.api.listArticles(new MorePageCallback(fragment), fragment.pageIndex);
            } else {
                fragment.refreshList.n();
            }
        } else {
            fragment.refreshList.n();
        }
    }
}
