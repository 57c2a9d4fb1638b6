/*
 * Appends a further page to MyArticleActivity's list shown through a GroupAdapter. A reply with
 * items raises page and re-sets the adapter with the whole shared list. Non-login replies complete
 * the pull-refresh and update the empty view. A -999 reply opens login with listType. The progress
 * bar is hidden after every reply and error.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.GroupAdapter;
import com.tj.framework.net.RequestCallback;

class MyArticlePostLoadMoreCallback implements RequestCallback {

    final MyArticleActivity activity;

    MyArticlePostLoadMoreCallback(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        activity.progressBar.setVisibility(View.GONE);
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
        } else {
            // page counts only pages that returned rows. From page 2, an empty reply keeps 2 and a
            // full one gives 3.
            if (result.size() != 0) {
                activity.page++;
                activity.items.addAll(result);
                ((GroupAdapter) activity.adapter).setItems(activity.items);
                activity.adapter.notifyDataSetChanged();
            }
            activity.pullRefreshList.onRefreshComplete();
            activity.updateEmptyView();
        }
        // This sits outside the if, so the -999 login path hides the bar too.
        activity.progressBar.setVisibility(View.GONE);
    }

}
