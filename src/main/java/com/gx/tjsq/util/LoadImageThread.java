/*
 * Worker thread started by BitmapLoader.display. It decodes one image off the calling thread,
 * stores it in the loader's cache under key, and posts the callback back through the loader's
 * handler.
 */
package com.gx.tjsq.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.gx.tjsq.R;
import com.tj.framework.util.MyApplication;

class LoadImageThread extends Thread
{

    @Override
    public void run()
    {
        try
        {
            // A local path is decoded at full size first; url is tried with sampled decoding only
            // if that yields null.
            if(fromLocal)
            {
                bitmap = BitmapFactory.decodeFile(localPath);
                if(bitmap == null)
                    bitmap = loader.decodeSampled(url);
            } else
            {
                // decodeSampled reads url through a FileInputStream, so it must name a local file;
                // any exception leaves bitmap null.
                bitmap = loader.decodeSampled(url);
            }
        }
        catch(Exception exception) { }
        // Fall back to the placeholder drawable
        if(bitmap == null)
            bitmap = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.drawable.img_load_failed);
        // The placeholder is cached too, so later displays of the key reuse it while the soft
        // reference holds it.
        loader.cacheBitmap(key, bitmap);
        if(callback != null)
            loader.handler.post(new CallbackRunnable(this));
    }

    Bitmap bitmap;
    final BitmapLoader loader;
    final boolean fromLocal;
    final String url;
    final String key;
    final ImageCallback callback;
    final ImageView imageView;
    final String localPath;

    LoadImageThread(BitmapLoader bitmapLoader,  boolean local, String localPathArg, String urlArg, String keyArg, ImageCallback imageCallback, ImageView imageviewArg)
    {
        loader = bitmapLoader;
        fromLocal = local;
        localPath = localPathArg;
        url = urlArg;
        key = keyArg;
        callback = imageCallback;
        imageView = imageviewArg;
    }
}
