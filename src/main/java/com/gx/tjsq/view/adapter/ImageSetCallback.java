/*
 * Sets a loaded bitmap on an image view only when the view's tag equals the id passed as the first
 * extra argument.
 */
package com.gx.tjsq.view.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.gx.tjsq.util.ImageCallback;

class ImageSetCallback implements ImageCallback {

    final GridImageAdapter owner;

    ImageSetCallback(GridImageAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onImageLoaded(ImageView view, Bitmap bitmap, Object... args) {
        if (view != null && bitmap != null) {
            String picId = (String)args[0];
            String tag = (String)view.getTag();
            // A mismatch means the view now belongs to another image, so the late bitmap is
            // dropped.
            if (picId != null && picId.equals(tag)) {
                view.setImageBitmap(bitmap);
            }
        }
    }
}
