/*
 * Receives the ImageItem tapped in SelectableAdapter; when set, it takes the place of the built-in
 * selection toggle.
 */
package com.gx.tjsq.view.adapter;

import com.gx.tjsq.model.ImageItem;

public interface OnItemClickListener {
    public void onItemClick(ImageItem item);
}
