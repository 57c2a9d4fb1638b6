/*
 * Handles the reply to an article delete sent from MyArticleActivity. A -999 index opens login
 * with request code 100. Any other reply reloads page 1 of the current user's articles through
 * MyArticlePostRefreshCallback. Both paths, and errors, hide the progress bar.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.framework.UserSession;
import com.tj.framework.net.RequestCallback;

class MyArticleDeleteCallback implements RequestCallback {

    final MyArticleActivity activity;

    MyArticleDeleteCallback(final MyArticleActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Exception e, int index) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object result, int index, String message) {
        if (index == -999) {
            // Request code 100 is fixed here, whereas the list callbacks pass listType.
            LoginNavigator.startLoginForResult(activity, 100);
        } else {
            // MyArticlePostRefreshCallback casts to GroupAdapter, so the activity's adapter
            // must be one here.
            activity.articleLoader.listUserArticles(new MyArticlePostRefreshCallback(activity),
                    1,
                    UserSession.userId);
        }
        // This runs right after the reload is sent, not when it returns.
        // MyArticlePostRefreshCallback hides the bar again on its own reply.
        activity.progressBar.setVisibility(View.GONE);
    }

}
