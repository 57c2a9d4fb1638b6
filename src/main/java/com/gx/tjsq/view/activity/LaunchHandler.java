/*
 * Handles launch-screen messages. What 1 puts the Bitmap from obj on the splash view, what 2
 * continues to the home screen, and any other value is ignored.
 */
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
                this.activity.splashView.setBackgroundDrawable(new BitmapDrawable((Bitmap)paramMessage.obj));
                return;
            // Case 2 leaves the switch and reaches goHome below; every other case returns first.
            case 2:
        }

        this.activity.goHome();
    }
}
