/*
 * Application subclass that stores itself in a static field on creation, so getContext and
 * getInstance return null until onCreate has run. It then touches NoHttp's cookie manager and
 * initialises the shared ImageLoader with its default configuration.
 */
package com.tj.framework.util;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yolanda.nohttp.NoHttp;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static Context getContext() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Keeps the instance, sets up the HTTP cookie session and the image loader.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library setup below, so anything that reaches getContext during that
        // setup already gets this instance.
        instance = this;
        NoHttp.getCookieManager();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
