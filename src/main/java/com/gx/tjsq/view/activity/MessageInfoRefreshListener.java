/*
 * Pull-to-refresh paging for the message info list. It hands each load to the activity along with
 * the current titleType.
 */
package com.gx.tjsq.view.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tj.framework.util.NetworkUtils;

class MessageInfoRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<RecyclerView>
{
    MessageInfoRefreshListener(MessageInfoActivity paramMessageInfoActivity) {
        this.activity = paramMessageInfoActivity;
    }

    final MessageInfoActivity activity;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView)
    {
        if (NetworkUtils.isNetworkAvailable(refreshView.getContext()))
        {
            // page is reset before loading, so later pull-ups count on from 1.
            this.activity.page = 1;
            this.activity.loadPage(this.activity.titleType, this.activity.page);
            return;
        }
        // When offline, the spinner is stopped without sending a request.
        this.activity.pullRefreshList.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView)
    {
        if (NetworkUtils.isNetworkAvailable(refreshView.getContext()))
        {
            // This listener leaves page itself unchanged and passes the following number, page +
            // 1, to loadMorePage.
            this.activity.loadMorePage(this.activity.titleType, this.activity.page + 1);
            return;
        }
        this.activity.pullRefreshList.onRefreshComplete();
    }
}
