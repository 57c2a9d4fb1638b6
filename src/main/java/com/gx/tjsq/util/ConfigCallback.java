package com.gx.tjsq.util;

import android.text.TextUtils;

import com.gx.tjsq.util.cache.LocalCache;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.scheduler.Scheduler;
import com.tj.framework.util.MyApplication;
import com.yolanda.nohttp.tools.StreamUtils;

import java.net.URL;
import java.util.HashMap;

class ConfigCallback
        implements RequestCallback
{

    /**
     * On error the current configuration is kept.
     */
    @Override
    public void onError(Exception e, int code)
    {
    }

    @Override
    public void onSuccess(Object data, int code, String message)
    {
        applyConfig((HashMap)data, code, message);
    }

    /**
     * startupAdVer must be present. Unboxing a missing Integer throws NullPointerException.
     */
    public void applyConfig(HashMap data, int code, String message)
    {
        String ret[] = null;
        appConfig.host = (String)data.get("host");
        appConfig.adVersion = ((Integer)data.get("startupAdVer")).intValue();
        String imgs = (String)data.get("startupAdImgs");
        if(!TextUtils.isEmpty(imgs))
        {
            ret = imgs.split(",");
            // With up to five entries the array is replaced, so its length can drop below 5. With
            // more, only the first five are copied into a new array of five.
            if(ret.length <= 5)
            {
                appConfig.startupImages = ret;
            } else
            {
                appConfig.startupImages = new String[5];
                for(int i = 0; i < 5; i++)
                    appConfig.startupImages[i] = ret[i];

            }
            // The launch page shows the first startup image from the next start on.
            Scheduler.runInBackground(new LaunchImageDownload(ret[0]));
        }
    }

    final AppConfig appConfig;

    ConfigCallback(AppConfig config)
    {
        appConfig = config;
    }

    static class LaunchImageDownload implements Runnable {
        final String url;

        LaunchImageDownload(String url) {
            this.url = url;
        }

        public void run() {
            try {
                LocalCache.getInstance(MyApplication.getInstance()).putBytes("TMP_LAUNCH_BACKGROUND", StreamUtils.toByteArray(new URL(url).openStream()));
            } catch (java.io.IOException e) {
            }
        }
    }
}
