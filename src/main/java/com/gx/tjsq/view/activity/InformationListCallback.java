/*
 * Applies a page of news items to the list screen: page 1 replaces the list and later pages are
 * appended. On failure the page counter is rolled back.
 */
package com.gx.tjsq.view.activity;

import com.tj.framework.net.RequestCallback;

import java.util.ArrayList;

class InformationListCallback
        implements RequestCallback
{
    InformationListCallback(InformationListActivity paramInformationListActivity) {
        this.activity = paramInformationListActivity;
    }

    final InformationListActivity activity;

    @Override
    public void onError(Exception paramException, int paramInt)
    {
        // Undoes the increment made by the pull-up listener; for example, a failed load of page 3
        // returns pageIndex to 2. Page 1 is never lowered.
        if (this.activity.pageIndex > 1) this.activity.pageIndex -= 1;
        this.activity.recyclerView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object paramObject, int paramInt, String paramMsg)
    {
        ArrayList list = (ArrayList)paramObject;
        handleInformationList(list, paramInt, paramMsg);
    }

    @SuppressWarnings("unchecked")
    public void handleInformationList(ArrayList list, int paramInt, String paramString)
    {
        // Page 1 comes from a pull-down, so the old items are cleared before the new ones are
        // added.
        if (this.activity.pageIndex == 1) this.activity.items.clear();
        this.activity.items.addAll(list);
        this.activity.adapter.setItems(this.activity.items);
        this.activity.adapter.notifyDataSetChanged();
        // Stops the pull-to-refresh spinner after the list is updated.
        this.activity.recyclerView.onRefreshComplete();
    }

}
