/*
 * Click listener that finishes the GalleryActivity, which closes the image gallery.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class GalleryBackClickListener
        implements View.OnClickListener
{
    final GalleryActivity activity;

    GalleryBackClickListener(GalleryActivity paramGalleryActivity)
    {
        this.activity = paramGalleryActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        this.activity.finish();
    }
}
