// Stand-in for an analytics agent (MobclickAgent API): reports nothing.
package com.analytics.agent;

import android.content.Context;

public class StatisticsAgent {

    public static void onEvent(Context context, String event) {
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
