package com.gx.tjsq.view.activity;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.n;
import com.tj.framework.util.NetworkUtils;

class MessageInfoRefreshListener
        implements n
{
    MessageInfoRefreshListener(MessageInfoActivity paramMessageInfoActivity) {
        this.activity = paramMessageInfoActivity;
    }

    final MessageInfoActivity activity;

    @Override
    public void a(e refreshView)
    {
        if (NetworkUtils.isNetworkAvailable(refreshView.getContext()))
        {
            this.activity.page = 1;
            this.activity.loadPage(this.activity.titleType, this.activity.page);
            return;
        }
        this.activity.pullRefreshList.n();
    }

    @Override
    public void b(e refreshView)
    {
        if (NetworkUtils.isNetworkAvailable(refreshView.getContext()))
        {
            this.activity.loadMorePage(this.activity.titleType, this.activity.page + 1);
            return;
        }
        this.activity.pullRefreshList.n();
    }
}
