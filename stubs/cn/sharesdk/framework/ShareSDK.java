// Stand-in for ShareSDK: hands out local platforms and keeps the last share for tests.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static Platform lastPlatform;
    public static Platform.ShareParams lastShareParams;

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
