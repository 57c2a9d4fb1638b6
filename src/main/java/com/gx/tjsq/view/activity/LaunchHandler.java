package com.gx.tjsq.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

class LaunchHandler
        extends Handler
{
    LaunchHandler(LaunchActivity paramLaunchActivity) {
        this.activity = paramLaunchActivity;
    }

    final LaunchActivity activity;

    @Override
    public void handleMessage(Message paramMessage)
    {
        switch (paramMessage.what)
        {
            default:
                return;
            case 1:
                Bitmap adImage = (Bitmap)paramMessage.obj;
                BitmapDrawable localBitmapDrawable = new BitmapDrawable(adImage);
                this.activity.splashView.setBackgroundDrawable(localBitmapDrawable);
                return;
            case 2:
        }

        this.activity.goHome();
    }
}
