/*
 * Keeps the gallery's current index in step with the visible page. It also labels the delete
 * button according to whether that photo is in PublishActivity's shared selection.
 */
package com.gx.tjsq.view.activity;

import android.support.v4.view.ViewPager;

import com.gx.tjsq.model.ImageItem;

class GalleryPageChangeListener
        implements ViewPager.OnPageChangeListener
{
    GalleryPageChangeListener(GalleryActivity activity) {
        this.activity = activity;
    }

    final GalleryActivity activity;

    @Override
    public void onPageScrollStateChanged(int paramInt) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position)
    {
        // Stored on the activity, so any code that reads currentIndex sees the position of the
        // photo on screen.
        activity.currentIndex = position;
        ImageItem photo = (ImageItem)this.activity.photos.get(position);
        // contains relies on ImageItem equality; a selected photo shows the delete label and any
        // other photo shows the select label.
        if (PublishActivity.selectedImages.contains(photo)) {
            this.activity.deleteButton.setText("删除");
        } else {
            this.activity.deleteButton.setText("选择");
        }
    }
}
