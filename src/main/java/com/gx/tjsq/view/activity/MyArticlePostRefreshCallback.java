/*
 * Replaces MyArticleActivity's list, shown through a GroupAdapter, with a first-page reply. It
 * serves both the normal reload and the reload that MyArticleDeleteCallback sends after a delete.
 * A -999 index opens login with listType. Any other reply refills the shared items list, redraws,
 * completes the pull-refresh and updates the empty view.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.GroupAdapter;
import com.tj.framework.net.RequestCallback;

class MyArticlePostRefreshCallback implements RequestCallback {

    final MyArticleActivity activity;

    MyArticlePostRefreshCallback(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        activity.progressBar.setVisibility(View.GONE);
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
            // Clearing first drops the deleted article after a delete reload. Four rows before and
            // three returned leave three.
            activity.items.clear();
            activity.items.addAll(result);
            ((GroupAdapter) activity.adapter).setItems(activity.items);
            activity.adapter.notifyDataSetChanged();
            activity.pullRefreshList.onRefreshComplete();
            activity.updateEmptyView();
        }
        // The bar is hidden on both branches, including the login path.
        activity.progressBar.setVisibility(View.GONE);
    }

}
