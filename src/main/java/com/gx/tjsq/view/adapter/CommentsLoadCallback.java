/*
 * Handles the comment-list request for a HomeAdapter and rebuilds its rows. The container's extras
 * go first and set hotCount, then the container's regular items follow, and the adapter redraws.
 * Errors are ignored, so the previous rows stay.
 */
package com.gx.tjsq.view.adapter;

import com.gx.tjsq.model.ListContainer;
import com.tj.framework.net.RequestCallback;

import java.util.List;

class CommentsLoadCallback implements RequestCallback {
    final HomeAdapter adapter;

    CommentsLoadCallback(HomeAdapter owner) {
        this.adapter = owner;
    }

    @Override
    public void onError(Exception exception, int count) {

    }

    @Override
    public void onSuccess(Object result, int count, String s) {
        onCommentsLoaded((ListContainer) result, count, s);
    }

    public void onCommentsLoaded(ListContainer container, int count, String s) {
        adapter.items.clear();
        adapter.hotCount = 0;
        List hots = container.getExtras();
        if(hots != null){
            adapter.hotCount = hots.size();
            adapter.items.addAll(hots);
        }
        adapter.items.addAll(container.getItems());
        adapter.notifyDataSetChanged();
    }
}
