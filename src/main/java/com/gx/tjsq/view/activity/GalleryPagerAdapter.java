/*
 * Pager adapter whose pages are prebuilt views taken from a list. Each view is added to the
 * ViewPager when instantiated and removed when destroyed, and it also serves as the page key,
 * matched by identity in isViewFromObject.
 */
package com.gx.tjsq.view.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class GalleryPagerAdapter
        extends PagerAdapter
{
    public GalleryPagerAdapter(GalleryActivity galleryActivity, List paramList) {
        super();
        activity = galleryActivity;
        pages = paramList;
        // The size is read once here, so later changes to the list do not change getCount.
        pageCount = paramList == null ? 0 : paramList.size();
    }

    final GalleryActivity activity;

    private List<?> pages;

    private int pageCount;

    @Override
    public void destroyItem(View paramView, int paramInt, Object paramObject)
    {
        ((ViewPager)paramView).removeView((View)pages.get(paramInt % this.pageCount));
    }

    @Override
    public void finishUpdate(View paramView) {}

    @Override
    public int getCount()
    {
        return this.pageCount;
    }

    @Override
    public int getItemPosition(Object paramObject)
    {
        // POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View paramView, int paramInt)
    {
        // If addView throws, the exception is swallowed and the view is still returned as the key.
        try
        {
            ((ViewPager)paramView).addView((View)this.pages.get(paramInt % this.pageCount), 0);
            return this.pages.get(paramInt % this.pageCount);
        }
        catch (Exception localException) {}
        return this.pages.get(paramInt % this.pageCount);
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject)
    {
        // Identity comparison works because instantiateItem returns the page view itself.
        return paramView == paramObject;
    }
}
