/*
 * Static helpers that decode images: one scales a file down by a power of two until both sides fit
 * 1000 px, and one decodes a byte array as it is.
 */
package com.gx.tjsq.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils
{
    public BitmapUtils()
    {
    }

    public static Bitmap decodeSampledFile(String url) throws IOException
    {
        BufferedInputStream b1 = new BufferedInputStream(new FileInputStream(new File(url)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(b1, null, options);
        b1.close();
        // Smallest power-of-two shift that brings both sides down to 1000 px
        int i = 0;
        do
        {
            if( options.outWidth >> i <= 1000 && options.outHeight >> i <= 1000)
                break;
            i++;
        } while( true);
        BufferedInputStream b2 = new BufferedInputStream(new FileInputStream(new File(url)));
        // Example: 3000x2000 needs i = 2, since 1500 is still over 1000, so inSampleSize 4 gives
        // 750x500.
        options.inSampleSize = (int)Math.pow(2D, i);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(b2, null, options);
        b2.close();
        return bitmap;
    }

    public static Bitmap decodeBytes(byte bytes[])
    {
        Bitmap bitmap = null;
        // Null or empty input returns null without decoding; an out-of-memory error is rethrown to
        // the caller unchanged.
        if(bytes != null && bytes.length != 0)
            try
            {
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            catch(OutOfMemoryError oomerror) { throw oomerror; }
        return bitmap;
    }
}
