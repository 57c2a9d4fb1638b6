/*
 * Replaces a MessageInfoActivity list shown through a SectionAdapter with the first-page reply.
 * The shared items list is cleared and refilled in place, handed to the adapter and redrawn. The
 * pull-refresh then completes and the empty view is updated. An error only updates the empty view.
 */
package com.gx.tjsq.view.activity;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.SectionAdapter;
import com.tj.framework.net.RequestCallback;

class MessageInfoSectionRefreshCallback implements RequestCallback {

    final MessageInfoActivity activity;

    MessageInfoSectionRefreshCallback(MessageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        // The error path calls no onRefreshComplete, so the pull-refresh indicator stays as it
        // was.
        activity.updateEmptyView();
    }

    @Override
    public void onSuccess(Object result, int index, String message) {
        handleRefreshResult((ArrayList) result, index, message);
    }

    public void handleRefreshResult(ArrayList result,
                                    int index,
                                    String message) {
        // On -999 the method returns before pullRefreshList.onRefreshComplete(), so only login is opened.
        if (index == -999) {
            LoginNavigator.startLoginForResult(activity, activity.listType);
            return;
        }
        // The shared list is reused rather than replaced, so the adapter keeps pointing at it. Six
        // old rows and two new ones leave two.
        activity.items.clear();
        activity.items.addAll(result);
        ((SectionAdapter) activity.adapter).setItems(activity.items);
        activity.adapter.notifyDataSetChanged();
        activity.pullRefreshList.onRefreshComplete();
        activity.updateEmptyView();
    }

}
