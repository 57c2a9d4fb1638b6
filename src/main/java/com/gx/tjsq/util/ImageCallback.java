/*
 * Callback that receives a loaded bitmap for a view, plus extra arguments chosen by the caller.
 */
package com.gx.tjsq.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageCallback
{

    public abstract void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... args);
}
