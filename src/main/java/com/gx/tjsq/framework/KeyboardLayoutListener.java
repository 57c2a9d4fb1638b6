/*
 * Hides the activity's tab bar while the layout root is more than 300 pixels shorter than the
 * window's root view, as when the soft keyboard shrinks it; otherwise the bar is shown.
 */
package com.gx.tjsq.framework;

import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomeTabActivity activity;

    KeyboardLayoutListener(HomeTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int heightDiff = activity.rootView.getRootView().getHeight() - activity.rootView.getHeight();
        if (heightDiff > 300) {
            activity.tabBar.setVisibility(View.GONE);
        } else {
            activity.tabBar.setVisibility(View.VISIBLE);
        }
    }
}
