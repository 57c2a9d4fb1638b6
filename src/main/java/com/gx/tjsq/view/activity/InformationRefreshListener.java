/*
 * Drives news paging for the pull-to-refresh list. Pull-down reloads page 1 and pull-up asks for
 * the next page, both through listNews with an InformationListCallback that reads, and may roll
 * back, the same pageIndex.
 */
package com.gx.tjsq.view.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tj.framework.util.NetworkUtils;

class InformationRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<RecyclerView>
{
    InformationRefreshListener(InformationListActivity paramInformationListActivity) {
        this.activity = paramInformationListActivity;
    }

    final InformationListActivity activity;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView)
    {
        if (NetworkUtils.isNetworkAvailable(refreshView.getContext()))
        {
            // Reset to 1 before the request, which makes the callback clear the old items.
            this.activity.pageIndex = 1;
            this.activity.articleApi.listNews(new InformationListCallback(this.activity), this.activity.pageIndex, this.activity.category);
            return;
        }
        // Without a network the spinner is stopped and pageIndex stays unchanged.
        this.activity.recyclerView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView)
    {
        if (NetworkUtils.isNetworkAvailable(this.activity))
        {
            // Raised before the request; the error path lowers it again.
            this.activity.pageIndex += 1;
            this.activity.articleApi.listNews(new InformationListCallback(this.activity), this.activity.pageIndex, this.activity.category);
            return;
        }
        this.activity.recyclerView.onRefreshComplete();
    }
}
