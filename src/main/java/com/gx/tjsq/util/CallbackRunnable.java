package com.gx.tjsq.util;

/**
 * Delivers LoadImageThread's result on the handler thread, passing url as the single extra
 * argument.
 */
class CallbackRunnable
        implements Runnable
{

    @Override
    public void run()
    {
        remotePath.callback.onImageLoaded(remotePath.imageView, remotePath.bitmap, new Object[] {
                remotePath.url
        });
    }

    final LoadImageThread remotePath;

    CallbackRunnable(LoadImageThread loadImageThread)
    {
        remotePath = loadImageThread;
    }
}
