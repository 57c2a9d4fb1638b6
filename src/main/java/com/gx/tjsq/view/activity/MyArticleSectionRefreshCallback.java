/*
 * Replaces MyArticleActivity's list, shown through a SectionAdapter, with a first-page reply. A
 * -999 index opens login with listType as the request code. Any other reply clears and refills the
 * shared items list, redraws, completes the pull-refresh and updates the empty view. The progress
 * bar is hidden on every path.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

import java.util.ArrayList;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.view.adapter.SectionAdapter;
import com.tj.framework.net.RequestCallback;

class MyArticleSectionRefreshCallback implements RequestCallback {

    final MyArticleActivity activity;

    MyArticleSectionRefreshCallback(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        activity.progressBar.setVisibility(View.GONE);
        // The error path calls no onRefreshComplete, so the pull indicator is left as it is.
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
            // Clearing first makes this a replace. Five old rows and two new ones leave two.
            activity.items.clear();
            activity.items.addAll(result);
            ((SectionAdapter) activity.adapter).setItems(activity.items);
            activity.adapter.notifyDataSetChanged();
            activity.pullRefreshList.onRefreshComplete();
            activity.updateEmptyView();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

}
