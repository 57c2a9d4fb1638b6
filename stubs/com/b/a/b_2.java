// Stand-in for the Umeng analytics agent (ProGuard name com.b.a.b_2): reports nothing.
package com.b.a;

import android.content.Context;

import java.util.Map;

public class b_2 {

    // openActivityDurationTrack
    public static void a(boolean enabled) {
    }

    // onPause
    public static void a(Context context) {
    }

    // onResume
    public static void b(Context context) {
    }

    // onPageStart
    public static void a(String page) {
    }

    // onPageEnd
    public static void b(String page) {
    }

    // onEvent
    public static void a(Context context, String event) {
    }

    public static void a(Context context, String event, Map<String, String> params) {
    }
}
