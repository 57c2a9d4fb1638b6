/*
 * Result handler for the next-page request on the home list. Items from a successful reply are
 * appended to the adapter. A failure takes back the page increment made before the request. Either
 * way the pull-to-refresh spinner is stopped.
 */
package com.gx.tjsq.view;

import com.tj.framework.net.RequestCallback;

import java.util.ArrayList;

class HomeListCallback implements RequestCallback {

    final HomePageActivity activity;

    HomeListCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Exception e, int code) {
        // pageNumber was raised before the request, so lowering it here makes the next pull ask
        // for the same page again.
        activity.pageNumber--;
        activity.recyclerContainer.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object result, int code, String message) {
        appendItems((ArrayList) result, code, message);
    }

    /**
     * The result code and message are not checked, so whatever list arrives is appended as is.
     */
    public void appendItems(ArrayList items, int code, String message) {
        activity.adapter.appendItems(items);
        activity.adapter.notifyDataSetChanged();
        activity.recyclerContainer.onRefreshComplete();
    }
}
