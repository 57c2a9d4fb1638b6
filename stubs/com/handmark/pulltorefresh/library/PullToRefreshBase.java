// Replacement for Android-PullToRefresh's PullToRefreshBase: a pull at the top or end fires the listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * There are no loading views and no Mode, so pulls at both the top and the end always fire,
 * whereas the library's default mode pulls from the start only.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    T mRefreshableView;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    // 1 while pulling down at the top, -1 while pulling up at the end
    private int pull;
    private final int touchSlop;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * This snaps back at once, whereas the library scrolls back smoothly.
     */
    public void onRefreshComplete() {
        refreshing = false;
        scrollTo(0, 0);
    }

    private boolean startPull(float y) {
        float dy = y - downY;
        if (dy > touchSlop && !mRefreshableView.canScrollVertically(-1)) {
            pull = 1;
        } else if (dy < -touchSlop && !mRefreshableView.canScrollVertically(1)) {
            pull = -1;
        }
        return pull != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0) {
            startPull(ev.getY());
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull != 0 || startPull(ev.getY())) {
                    float dy = ev.getY() - downY;
                    scrollTo(0, -(int) ((pull > 0 ? Math.max(dy, 0) : Math.min(dy, 0)) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The refresh fires past a fixed 48dp pull and the view scrolls back before
                // firing, whereas the library fires past its loading view's height and keeps that
                // view shown while refreshing.
                boolean fire = ev.getActionMasked() == MotionEvent.ACTION_UP && pull != 0
                        && Math.abs(getScrollY()) >= 48 * getResources().getDisplayMetrics().density;
                scrollTo(0, 0);
                if (fire) {
                    refreshing = true;
                    if (listener != null) {
                        if (pull > 0) {
                            listener.onPullDownToRefresh(this);
                        } else {
                            listener.onPullUpToRefresh(this);
                        }
                    }
                }
                pull = 0;
                return true;
        }
        return false;
    }

    /** Told which way the list was pulled: down at the top or up at the end. */
    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
