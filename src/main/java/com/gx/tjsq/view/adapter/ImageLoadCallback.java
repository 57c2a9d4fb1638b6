/*
 * Image-load callback for SelectableAdapter. It sets the bitmap only when the first extra argument
 * equals the view's tag, which getView sets to the item path, so a reused view that now shows
 * another item ignores late results.
 */
package com.gx.tjsq.view.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.gx.tjsq.util.ImageCallback;

class ImageLoadCallback implements ImageCallback {
    final SelectableAdapter outer;

    ImageLoadCallback(SelectableAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onImageLoaded(ImageView view, Bitmap bitmap, Object... args) {
        if (view != null && bitmap != null) {
            String fileName = (String) args[0];
            if (fileName != null && fileName.equals(view.getTag()))
                view.setImageBitmap(bitmap);
        }
    }
}
