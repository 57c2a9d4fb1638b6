/*
 * Appends a further page to a MessageInfoActivity list shown through a SectionAdapter. A reply
 * with items raises page and re-sets the adapter with the whole shared list. Errors and non-login
 * replies complete the pull-refresh and update the empty view. A -999 index opens login with
 * listType and does nothing else.
 */
package com.gx.tjsq.view.activity;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.SectionAdapter;
import com.tj.framework.net.RequestCallback;

class MessageInfoSectionLoadMoreCallback implements RequestCallback {

    final MessageInfoActivity activity;

    MessageInfoSectionLoadMoreCallback(MessageInfoActivity activity) {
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
        // page moves only when rows arrive. From page 2, an empty reply keeps 2 and a non-empty
        // one gives 3.
        if (result.size() != 0) {
            activity.page++;
            activity.items.addAll(result);
            ((SectionAdapter) activity.adapter).setItems(activity.items);
            activity.adapter.notifyDataSetChanged();
        }
        activity.pullRefreshList.onRefreshComplete();
        activity.updateEmptyView();
    }

}
