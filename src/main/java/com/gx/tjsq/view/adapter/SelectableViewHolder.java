/*
 * Tag object caching a SelectableAdapter cell's image and badge views; SelectClickListener also
 * reads it to update the badge.
 */
package com.gx.tjsq.view.adapter;

import android.widget.ImageView;

class SelectableViewHolder {
    public ImageView image;
    public ImageView checkBadge;
    final SelectableAdapter adapter;

    SelectableViewHolder(SelectableAdapter adapter) {
        this.adapter = adapter;
    }
}
