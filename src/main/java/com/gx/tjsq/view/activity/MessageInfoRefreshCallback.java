/*
 * Replaces a MessageInfoActivity list shown through a GroupAdapter with a first-page reply. The
 * shared items list is cleared, refilled, given to the adapter and redrawn. A -999 reply opens
 * login with listType as the request code. An error only updates the empty view.
 */
package com.gx.tjsq.view.activity;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.GroupAdapter;
import com.tj.framework.net.RequestCallback;

class MessageInfoRefreshCallback implements RequestCallback {

    final MessageInfoActivity activity;

    MessageInfoRefreshCallback(MessageInfoActivity activity) {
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
        // On -999 only login is opened and the list is left untouched. pullRefreshList.onRefreshComplete() still
        // runs on both paths.
        if (index == -999) {
            LoginNavigator.startLoginForResult(activity, activity.listType);
        } else {
            // Clearing first makes this a replace. Four old rows and two new ones leave two.
            activity.items.clear();
            activity.items.addAll(result);
            ((GroupAdapter) activity.adapter).setItems(activity.items);
            activity.adapter.notifyDataSetChanged();
            // updateEmptyView runs only after a real reply. The -999 branch leaves the empty view
            // as it was.
            activity.updateEmptyView();
        }
        activity.pullRefreshList.onRefreshComplete();
    }

}
