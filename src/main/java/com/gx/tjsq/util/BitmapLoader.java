/*
 * Loads bitmaps into ImageViews and serves repeat requests from a map of soft references. On a
 * miss, display starts a LoadImageThread, picking the local path as the key first and the remote
 * path otherwise. The thread decodes the image, calls cacheBitmap and posts any callback through
 * handler. A Handler made with no arguments is tied to the looper of the thread that built this
 * loader.
 */
package com.gx.tjsq.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapLoader
{
    public Handler handler;
    /**
     * Maps each key to a SoftReference of a Bitmap. An entry whose bitmap was collected stays in
     * the map and is reloaded on the next display.
     */
    private HashMap softCache;

    public BitmapLoader()
    {
        handler = new Handler();
        softCache = new HashMap();
    }

    public Bitmap decodeSampled(String url)
        throws IOException
    {
        BufferedInputStream b1= new BufferedInputStream(new FileInputStream(new File(url)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
       BitmapFactory.decodeStream(b1, null, options);
        b1.close();
        // Smallest power-of-two shift that brings both sides down to 256 px
        int i = 0;
        do
        {

            if(options.outWidth >> i <= 256 &&  options.outHeight >> i <= 256)
                break;
            i++;
        } while(true);
        // The first pass reads only the bounds and leaves that stream spent, so a fresh stream
        // feeds the real decode.
        BufferedInputStream b2= new BufferedInputStream(new FileInputStream(new File(url)));
        // Example: a 1024x768 image needs i = 2, so inSampleSize 4 gives 256x192.
        options.inSampleSize = (int)Math.pow(2D, i);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(b2, null, options);
        b2.close();
        return bitmap;
    }

    /**
     * When only remotePath is set, the worker still decodes it as a file path. The callback always
     * gets remotePath as its extra argument, even when the local path was the key.
     */
    public void display(ImageView imageView, String localPath, String remotePath, ImageCallback callback)
    {
        if(TextUtils.isEmpty(localPath) && TextUtils.isEmpty(remotePath))
            return;
        boolean local = false;
        String key;
        if(!TextUtils.isEmpty(localPath))
        {
            local = true;
            key = localPath;
        } else
        if(!TextUtils.isEmpty(remotePath))
        {
            key = remotePath;
        } else
        {
            return;
        }
        // A hit counts only if the soft reference still holds a bitmap; otherwise it falls through
        // to a reload.
        if(softCache.containsKey(key))
        {
            SoftReference reference = (SoftReference)softCache.get(key);
            Bitmap bitmap = (Bitmap)reference.get();
            if(bitmap != null)
            {
                if(callback != null)
                    callback.onImageLoaded(imageView, bitmap, new Object[] {
                        remotePath
                    });
                imageView.setImageBitmap(bitmap);
                return;
            }
        }
        // Clears any earlier image while the thread works; on a miss the view is later set only if
        // the callback does it.
        imageView.setImageBitmap(null);
        (new LoadImageThread(this, local, localPath, remotePath, key, callback, imageView)).start();
    }

    public void cacheBitmap(String key, Bitmap bitmap)
    {
        // Skips null bitmaps and empty keys; a new entry replaces an existing one for the same
        // key.
        if(TextUtils.isEmpty(key) || bitmap == null)
        {
            return;
        } else
        {
            SoftReference reference = new SoftReference(bitmap);
            softCache.put(key, reference);
            return;
        }
    }
}
