/*
 * Appends a further page of users to MyArticleActivity's list shown through an ItemsAdapter in the
 * activity's pageMode. A reply with items raises page and re-sets the adapter with the whole list.
 * Non-login replies complete the pull-refresh. A -999 reply opens login with listType. No path
 * here calls updateEmptyView.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.ItemsAdapter;
import com.tj.framework.net.RequestCallback;

class MyArticleUserLoadMoreCallback implements RequestCallback {

    final MyArticleActivity activity;

    MyArticleUserLoadMoreCallback(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        // Only the progress bar is hidden on error. The pull-refresh indicator and the empty view
        // are left as they are.
        activity.progressBar.setVisibility(View.GONE);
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
            // From page 1, an empty reply keeps 1 and a non-empty one gives 2.
            if (result.size() != 0) {
                activity.page++;
                activity.items.addAll(result);
                ((ItemsAdapter) activity.adapter).setItems(activity.items, activity.pageMode);
                activity.adapter.notifyDataSetChanged();
            }
            activity.pullRefreshList.onRefreshComplete();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

}
