// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): reports nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Every method is empty, whereas Umeng's agent records and reports these calls.
 */
public class MobclickAgent {

    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void onEvent(Context context, String event) {
    }

    public static void onEvent(Context context, String event, Map<String, String> params) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
