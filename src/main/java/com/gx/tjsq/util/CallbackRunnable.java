/*
 * Runs on the loader's handler thread and hands a finished LoadImageThread's view and bitmap to
 * its callback, with the url as the single extra argument.
 */
package com.gx.tjsq.util;

class CallbackRunnable
        implements Runnable
{

    @Override
    public void run()
    {
        thread.callback.onImageLoaded(thread.imageView, thread.bitmap, new Object[] {
                thread.url
        });
    }

    final LoadImageThread thread;

    CallbackRunnable(LoadImageThread loadImageThread)
    {
        thread = loadImageThread;
    }
}
