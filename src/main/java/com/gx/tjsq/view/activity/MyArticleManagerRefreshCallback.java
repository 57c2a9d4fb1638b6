/*
 * Handles a first-page reply for MyArticleActivity's manager list. A -999 index opens login with
 * listType as the request code. Any other reply replaces the shared items list in place, hands it
 * to the adapter and completes the pull-refresh.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.ManagerCardAdapter;
import com.tj.framework.net.RequestCallback;

/**
 * Replaces MyArticleActivity's list through a ManagerCardAdapter. The progress bar is hidden on every
 * path, error included.
 */
class MyArticleManagerRefreshCallback implements RequestCallback {

    final MyArticleActivity activity;

    MyArticleManagerRefreshCallback(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        activity.progressBar.setVisibility(View.GONE);
        // The error path calls no onRefreshComplete and only re-evaluates the empty view.
        activity.updateEmptyView();
    }

    @Override
    public void onSuccess(Object result, int index, String message) {
        handleRefreshResult((ArrayList) result, index, message);
    }

    public void handleRefreshResult(ArrayList result,
                                    int index,
                                    String message) {
        if (index == -999) {
            LoginNavigator.startLoginForResult(activity, activity.listType);
        } else {
            // The same list object the adapter already holds is reused. Five old items and three
            // new ones leave exactly three.
            activity.items.clear();
            activity.items.addAll(result);
            ((ManagerCardAdapter) activity.adapter).setItems(activity.items);
            activity.adapter.notifyDataSetChanged();
            activity.pullRefreshList.onRefreshComplete();
            activity.updateEmptyView();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

}
