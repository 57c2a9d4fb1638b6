/*
 * Replaces a MessageInfoActivity list shown through an ItemsAdapter with the first-page reply. The
 * shared items list is cleared and refilled in place. The adapter is handed that same list with
 * mode byte 2 and then notified. An error only refreshes the empty view.
 */
package com.gx.tjsq.view.activity;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.ItemsAdapter;
import com.tj.framework.net.RequestCallback;

class MessageInfoFollowerRefreshCallback implements RequestCallback {

    final MessageInfoActivity activity;

    MessageInfoFollowerRefreshCallback(MessageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        // The error path leaves pullRefreshList as it is and calls no onRefreshComplete.
        activity.updateEmptyView();
    }

    @Override
    public void onSuccess(Object result, int index, String message) {
        handleRefreshResult((ArrayList) result, index, message);
    }

    public void handleRefreshResult(ArrayList result,
                                    int index,
                                    String message) {
        // On -999 login opens and the method returns before pullRefreshList.onRefreshComplete() or the empty view
        // run.
        if (index == -999) {
            LoginNavigator.startLoginForResult(activity, activity.listType);
            return;
        }
        // Clearing before addAll turns this into a replace. Five old rows and three new ones leave
        // three. page is not changed here.
        activity.items.clear();
        activity.items.addAll(result);
        ((ItemsAdapter) activity.adapter).setItems(activity.items, (byte) 2);
        activity.adapter.notifyDataSetChanged();
        activity.pullRefreshList.onRefreshComplete();
        activity.updateEmptyView();
    }

}
