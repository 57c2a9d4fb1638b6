/*
 * Handles a search reply by replacing the result list in place, handing it to the recycler
 * adapter, and refreshing the empty view. A failed request only refreshes the empty view.
 */
package com.gx.tjsq.view;

import com.tj.framework.net.RequestCallback;

import java.util.ArrayList;

class SearchResultCallback implements RequestCallback {

    final SearchActivity activity;

    SearchResultCallback(SearchActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Exception exception, int code) {
        activity.updateEmptyView();
    }

    @Override
    public void onSuccess(Object result, int code, String message) {
        updateResults((ArrayList) result, code, message);
    }

    public void updateResults(ArrayList results, int code, String message) {
        // A -999 reply is ignored: the old results and empty view stay as they were.
        if (code != -999) {
            activity.searchResults.clear();
            activity.searchResults.addAll(results);
            // searchResults is cleared and refilled rather than replaced, so the adapter keeps the
            // same list instance across searches.
            activity.recyclerAdapter.setItems(activity.searchResults);
            activity.recyclerAdapter.notifyDataSetChanged();
            activity.updateEmptyView();
        }
    }
}
