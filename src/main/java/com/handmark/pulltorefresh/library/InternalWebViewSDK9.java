/*
 * A WebView that first runs its normal overscroll handling and then reports each overscroll to its
 * owning PullToRefreshWebView through OverscrollHelper. The vertical scroll range it passes is
 * worked out from the refreshable view's scaled content height. The result of the superclass call
 * is returned unchanged.
 */
package com.handmark.pulltorefresh.library;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.webkit.WebView;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
final class InternalWebViewSDK9 extends WebView {

    final PullToRefreshWebView pullToRefreshView;

    public InternalWebViewSDK9(PullToRefreshWebView pullToRefreshView, Context context,
              AttributeSet attrs) {
        super(context, attrs);
        this.pullToRefreshView = pullToRefreshView;
    }

    // Scrollable vertical range: scaled content height minus the visible height
    private int getScrollRange() {
        float contentHeight = pullToRefreshView.mRefreshableView.getContentHeight();
        float webViewHeight = pullToRefreshView.mRefreshableView.getScale() * contentHeight;
        // Despite its name, this holds top plus bottom padding. For example, content 1000 at scale
        // 1.5 gives 1500, and with height 800 and paddings of 20 and 20 the range is 1500 - (800 -
        // 40) = 740.
        int bottomPadding = getPaddingBottom() + getPaddingTop();
        int height = getHeight();
        // Content shorter than the view gives a negative difference, which is clamped to 0.
        return (int) Math.max(0, FloatMath.floor(webViewHeight) - (height - bottomPadding));
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

        final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

        OverscrollHelper.overScrollBy(pullToRefreshView, deltaX, scrollX, deltaY, scrollY,
                getScrollRange(), 2, 1.5f, isTouchEvent);

        return returnValue;
    }
}
