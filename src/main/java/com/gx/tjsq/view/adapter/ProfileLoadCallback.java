/*
 * Handles the article request for HomeAdapter: on success it casts the result to Article, stores
 * it as the adapter's profile and redraws row 0. Errors are ignored.
 */
package com.gx.tjsq.view.adapter;

import com.gx.tjsq.model.Article;
import com.tj.framework.net.RequestCallback;

class ProfileLoadCallback implements RequestCallback {
    final HomeAdapter adapter;

    ProfileLoadCallback(HomeAdapter owner) {
        this.adapter = owner;
    }

    public void onProfileLoaded(Article profile, int count, String token) {
        adapter.profile = profile;
        adapter.notifyItemChanged(0);
    }

    @Override
    public void onError(Exception exception, int count) {

    }

    @Override
    public void onSuccess(Object result, int count, String token) {
        onProfileLoaded((Article) result, count, token);
    }
}
