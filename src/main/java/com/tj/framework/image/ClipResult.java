package com.tj.framework.image;

import android.graphics.Bitmap;

public class ClipResult {
    /**
     * Shared slot. It holds the input before PictureClipActivity starts and the crop after it
     * returns OK.
     */
    public static Bitmap clippedBitmap;

    /** Empties the slot once a crop has been used. */
    public static void reset() {
        clippedBitmap = null;
    }
}
