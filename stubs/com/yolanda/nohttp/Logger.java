// Replacement for the NoHttp HTTP library (Logger), written from its callers.
package com.yolanda.nohttp;

import android.util.Log;

public class Logger {
    public static void error(Throwable e) {
        Log.e("NoHttp", e.toString(), e);
    }
}
