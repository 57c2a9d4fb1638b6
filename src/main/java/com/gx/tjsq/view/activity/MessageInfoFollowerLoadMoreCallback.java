/*
 * Appends the next page of a MessageInfoActivity list shown through an ItemsAdapter. A reply with
 * items raises page, extends the shared items list and redraws the adapter. An error or any
 * non-login reply ends the pull-refresh animation and updates the empty view. A -999 index opens
 * login instead, with listType as the request code.
 */
package com.gx.tjsq.view.activity;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.ItemsAdapter;
import com.tj.framework.net.RequestCallback;

class MessageInfoFollowerLoadMoreCallback implements RequestCallback {

    final MessageInfoActivity activity;

    MessageInfoFollowerLoadMoreCallback(MessageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        activity.pullRefreshList.onRefreshComplete();
        activity.updateEmptyView();
    }

    @Override
    public void onSuccess(Object result, int index, String message) {
        handleLoadMoreResult((ArrayList) result, index, message);
    }

    public void handleLoadMoreResult(ArrayList result,
                                     int index,
                                     String message) {
        if (index == -999) {
            LoginNavigator.startLoginForResult(activity, activity.listType);
            return;
        }
        // page counts only the pages that returned data. From page 2, an empty reply leaves it at
        // 2 and a reply with items makes it 3.
        if (result.size() != 0) {
            activity.page++;
            activity.items.addAll(result);
            ((ItemsAdapter) activity.adapter).setItems(activity.items, (byte) 2);
            activity.adapter.notifyDataSetChanged();
        }
        activity.pullRefreshList.onRefreshComplete();
        activity.updateEmptyView();
    }

}
