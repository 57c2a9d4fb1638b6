/*
 * Appends the next page of a MessageInfoActivity list shown through a GroupAdapter. A reply with
 * items raises page and re-sets the adapter with the full shared list. An error or any non-login
 * reply ends the pull-refresh animation and updates the empty view. A -999 index only opens login
 * with listType.
 */
package com.gx.tjsq.view.activity;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.GroupAdapter;
import com.tj.framework.net.RequestCallback;

class MessageInfoLoadMoreCallback implements RequestCallback {

    final MessageInfoActivity activity;

    MessageInfoLoadMoreCallback(MessageInfoActivity activity) {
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
        // An empty reply leaves page unchanged, so page 3 stays 3. A non-empty reply moves it to
        // 4.
        if (result.size() != 0) {
            activity.page++;
            activity.items.addAll(result);
            ((GroupAdapter) activity.adapter).setItems(activity.items);
            activity.adapter.notifyDataSetChanged();
        }
        activity.pullRefreshList.onRefreshComplete();
        activity.updateEmptyView();
    }

}
