/*
 * Caches the thumbnail view of one grid cell; GridImageAdapter stores it as that cell's tag.
 */
package com.gx.tjsq.view.adapter;

import android.widget.ImageView;

public class ThumbHolder {

    ImageView thumbView;

    final GridImageAdapter owner;

    public ThumbHolder(GridImageAdapter owner){
        this.owner = owner;
    }

}
