/*
 * Answers like requests from ArticleItemHandler; every outcome hides the loading bar. On success,
 * the result code alone decides whether login starts, and login uses request code 100 so the host
 * activity can match it in onActivityResult.
 */
package com.gx.tjsq.framework.forum;

import android.view.View;

import com.gx.tjsq.framework.LoginNavigator;
import com.tj.framework.net.RequestCallback;

class ReplyCallback implements RequestCallback {

    final BbsFragment fragment;

    ReplyCallback(BbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e, int i) {
        fragment.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        // -999 from the server: open the login screen
        if (code == -999) {
            LoginNavigator.startLoginForResult(fragment.getActivity(), 100);
        }

        fragment.loadingBar.setVisibility(View.GONE);
    }
}
