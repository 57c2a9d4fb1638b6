/*
 * Tag object for a PictureGridAdapter cell that caches its image view, so reused cells skip
 * findViewById.
 */
package com.gx.tjsq.view.adapter;

import com.gx.tjsq.view.tjview.RatioImageView;

/**
 * <p> Description：图集视图Holder
 */
class PictureViewHolder {
    final PictureGridAdapter adapter;
    RatioImageView image;

    PictureViewHolder(PictureGridAdapter adapter) {
        this.adapter = adapter;
    }
}
