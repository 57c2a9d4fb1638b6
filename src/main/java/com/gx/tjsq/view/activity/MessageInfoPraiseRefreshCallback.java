/*
 * Replaces a MessageInfoActivity list shown through a SectionAdapter with a freshly loaded first
 * page. The shared items list is emptied and refilled, passed to the adapter and redrawn. The
 * pull-refresh then completes and the empty view is re-evaluated. An error only updates the empty
 * view.
 */
package com.gx.tjsq.view.activity;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.SectionAdapter;
import com.tj.framework.net.RequestCallback;

class MessageInfoPraiseRefreshCallback implements RequestCallback {

    final MessageInfoActivity activity;

    MessageInfoPraiseRefreshCallback(MessageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        // No onRefreshComplete on this path, so the pull-refresh indicator stays as it was.
        activity.updateEmptyView();
    }

    @Override
    public void onSuccess(Object result, int index, String message) {
        handleRefreshResult((ArrayList) result, index, message);
    }

    public void handleRefreshResult(ArrayList result,
                                    int index,
                                    String message) {
        // On -999 login opens and everything below is skipped, including pullRefreshList.onRefreshComplete().
        if (index == -999) {
            LoginNavigator.startLoginForResult(activity, activity.listType);
            return;
        }
        // The list object stays the same, so the adapter's reference remains valid. Three old rows
        // and five new ones leave five.
        activity.items.clear();
        activity.items.addAll(result);
        ((SectionAdapter) activity.adapter).setItems(activity.items);
        activity.adapter.notifyDataSetChanged();
        activity.pullRefreshList.onRefreshComplete();
        activity.updateEmptyView();
    }

}
