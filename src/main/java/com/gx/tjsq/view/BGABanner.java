/*
 * Wraps a ViewPager that fills the frame and shows the views given to setViews, one per page,
 * adding and removing each as the pager asks. setViews also restarts auto-play: it cancels any
 * pending autoPlayTask and, when there is at least one view, posts it again after autoPlayInterval
 * milliseconds. Detaching from the window cancels the task, so no post outlives the view.
 */
package com.gx.tjsq.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Banner: a ViewPager over the given views that BannerAutoScroll moves on every interval.
 */
public class BGABanner extends FrameLayout {

    List<View> views;

    final ViewPager viewPager;

    final Handler handler = new Handler();

    /**
     * A single Runnable instance, so removeCallbacks can find and cancel what was posted.
     */
    final Runnable autoPlayTask = new BannerAutoScroll(this);

    /**
     * In milliseconds; 3000 is three seconds between moves.
     */
    int autoPlayInterval = 3000;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViews(List<View> views) {
        this.views = views;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return BGABanner.this.views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = BGABanner.this.views.get(position);
                // The same View objects are reused on every instantiate, so each view can sit on
                // only one page.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Cancelled before posting again, so repeated setViews calls never queue more than one
        // pending task.
        handler.removeCallbacks(autoPlayTask);
        if (!views.isEmpty()) {
            handler.postDelayed(autoPlayTask, autoPlayInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(autoPlayTask);
    }
}
