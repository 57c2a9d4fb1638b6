/*
 * Appends a further page of a MessageInfoActivity list shown through a SectionAdapter. New rows
 * are added to the shared items list, and the adapter is re-set with the whole list and notified.
 * An error also completes the pull-refresh and updates the empty view. A -999 index opens login
 * with listType and skips the rest.
 */
package com.gx.tjsq.view.activity;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.SectionAdapter;
import com.tj.framework.net.RequestCallback;

class MessageInfoPraiseLoadMoreCallback implements RequestCallback {

    final MessageInfoActivity activity;

    MessageInfoPraiseLoadMoreCallback(MessageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        activity.pullRefreshList.onRefreshComplete();
        activity.updateEmptyView();
    }

    @Override
    public void onSuccess(Object result, int index, String message) {
        // The raw cast expects the loader to return an ArrayList. Any other result type throws
        // ClassCastException here.
        handleLoadMoreResult((ArrayList) result, index, message);
    }

    public void handleLoadMoreResult(ArrayList result,
                                     int index,
                                     String message) {
        if (index == -999) {
            LoginNavigator.startLoginForResult(activity, activity.listType);
            return;
        }
        // page advances only when the reply has items. An empty reply still reaches
        // pullRefreshList.onRefreshComplete() and updateEmptyView.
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
