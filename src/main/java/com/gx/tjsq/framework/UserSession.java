/*
 * Keeps the signed-in user's profile in static fields shared across the app. loadUserInfo starts a
 * profile request whose callback fills these fields later. clearSession resets them to empty or
 * zero values.
 */
package com.gx.tjsq.framework;

import android.graphics.Bitmap;

import com.gx.tjsq.api.ProfileApi;
import com.tj.framework.net.RequestCallback;

public class UserSession {

    public static long userId;

    public static String nickname;

    public static String avatarUrl;

    public static String labelNames;

    public static String signature;

    public static String phone;

    public static Bitmap avatarBitmap;

    public static boolean loggedIn = false;

    public static boolean dataLoaded = false;


    /**认证用户*/
    public static boolean customer;

    /**认证实名*/
    public static String realName;

    /**文章*/
    public static int articleNum;

    /**投票*/
    public static int ticketNum;

    /**
     * 加载用户信息
     */
    public static void loadUserInfo() {
        ProfileApi api = new ProfileApi();
        RequestCallback callback = new UserInfoCallback();
        api.loadUserInfo(callback);
        // dataLoaded is set when the request starts, not when its result arrives.
        dataLoaded = true;
    }

    public static void clearSession() {
        // Fields are reset to empty strings rather than null, and dataLoaded is left as it was.
        userId = 0l;
        nickname = "";
        avatarUrl = "";
        labelNames = "";
        signature = "";
        phone = "";
        avatarBitmap = null;
        loggedIn = false;
        customer = false;
        realName = "";
        articleNum = 0;
        ticketNum = 0;
    }

}
