package com.gx.tjsq.view.activity;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.n;
import com.tj.framework.util.NetworkUtils;

class InformationRefreshListener
        implements n
{
    InformationRefreshListener(InformationListActivity paramInformationListActivity) {
        this.activity = paramInformationListActivity;
    }

    final InformationListActivity activity;

    @Override
    public void a(e refreshView)
    {
        if (NetworkUtils.isNetworkAvailable(refreshView.getContext()))
        {
            this.activity.pageIndex = 1;
            this.activity.articleApi.listNews(new InformationListCallback(this.activity), this.activity.pageIndex, this.activity.category);
            return;
        }
        this.activity.recyclerView.n();
    }

    @Override
    public void b(e refreshView)
    {
        if (NetworkUtils.isNetworkAvailable(this.activity))
        {
            this.activity.pageIndex += 1;
            this.activity.articleApi.listNews(new InformationListCallback(this.activity), this.activity.pageIndex, this.activity.category);
            return;
        }
        this.activity.recyclerView.n();
    }
}
