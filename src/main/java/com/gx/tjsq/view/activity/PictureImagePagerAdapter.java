/*
 * Supplies PictureActivity's ViewPager with ready-made Views from a list given at construction.
 * Each page object is the View itself. count is fixed from the list size at construction.
 */
package com.gx.tjsq.view.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class PictureImagePagerAdapter extends PagerAdapter {

    final PictureActivity activity;

    private int count;

    private List items;

    public PictureImagePagerAdapter(final PictureActivity activity,
                                    List items) {
        super();
        this.activity = activity;
        this.items = items;
        // A null list yields count 0, so the pager shows no pages.
        this.count = items == null ? 0 : items.size();
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) items.get(position % count));
    }

    @Override
    public void finishUpdate(View view) {

    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone after notifyDataSetChanged and
        // build each one again.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View view, int position) {
        // An exception from addView is ignored, and the same View is still returned as the page
        // object.
        try {
            ((ViewPager) view).addView((View) items.get(position % count), 0);
        } catch (Exception e) {
        }
        return items.get(position % count);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the View itself.
        return view == object;
    }

}
