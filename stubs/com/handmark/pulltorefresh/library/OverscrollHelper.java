// Replacement for Android-PullToRefresh's OverscrollHelper: shows a fling's overscroll past either edge.
package com.handmark.pulltorefresh.library;

final class OverscrollHelper {

    /**
     * deltaX and scrollX are ignored here, whereas the library's helper also serves horizontal
     * views.
     */
    static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY, int scrollRange,
                             int fuzzyThreshold, float scaleFactor, boolean isTouchEvent) {
        if (isTouchEvent || view.isRefreshing()) {
            return;
        }
        int y = deltaY + scrollY;
        if (y < -fuzzyThreshold) {
            view.scrollTo(0, (int) (scaleFactor * y));
        } else if (y > scrollRange + fuzzyThreshold) {
            view.scrollTo(0, (int) (scaleFactor * (y - scrollRange)));
        } else if (Math.abs(y) <= fuzzyThreshold || Math.abs(y - scrollRange) <= fuzzyThreshold) {
            view.scrollTo(0, 0);
        }
    }
}
