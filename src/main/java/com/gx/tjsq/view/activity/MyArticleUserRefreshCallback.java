/*
 * Receives a refresh reply for MyArticleActivity: onSuccess casts the result and passes it to
 * handleRefreshResult, while onError only hides the progress bar and updates the empty view,
 * leaving items as they were.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.ItemsAdapter;
import com.tj.framework.net.RequestCallback;

/**
 * Replaces MyArticleActivity's list through an ItemsAdapter, passing activity.pageMode where the
 * MessageInfo variants pass a fixed 2.
 */
class MyArticleUserRefreshCallback implements RequestCallback {

    final MyArticleActivity activity;

    MyArticleUserRefreshCallback(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        activity.progressBar.setVisibility(View.GONE);
        activity.updateEmptyView();
    }

    @Override
    public void onSuccess(Object result, int index, String message) {
        // A result that is not an ArrayList throws ClassCastException here, before any state
        // changes.
        handleRefreshResult((ArrayList) result, index, message);
    }

    public void handleRefreshResult(ArrayList result,
                                    int index,
                                    String message) {
        // On -999 login opens and the list is left as it was.
        if (index == -999) {
            LoginNavigator.startLoginForResult(activity, activity.listType);
        } else {
            // An empty reply still clears the list, so the old page does not survive a refresh.
            activity.items.clear();
            activity.items.addAll(result);
            ((ItemsAdapter) activity.adapter).setItems(activity.items, activity.pageMode);
            activity.adapter.notifyDataSetChanged();
            activity.pullRefreshList.onRefreshComplete();
            activity.updateEmptyView();
        }
        // This sits outside the branch, so the bar is hidden after a login redirect too.
        activity.progressBar.setVisibility(View.GONE);
    }

}
