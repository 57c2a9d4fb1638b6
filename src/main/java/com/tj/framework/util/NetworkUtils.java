/*
 * Two connectivity checks on a given Context. isNetworkAvailable is strict: the active network
 * must be both available and connected, and otherwise it logs the reason. hasActiveConnection is
 * looser: it also accepts an available network that is still connecting. Both return false on a
 * null context, when there is no active network, or when anything throws.
 */
package com.tj.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtils {

    private static final String TAG = NetworkUtils.class.toString();

    public static boolean isNetworkAvailable(Context context) {
        boolean ret = false;
        // A null context returns false before any lookup.
        if (context == null)
            return false;
        try {
            ConnectivityManager ln = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (ln == null) {
                return false;
            }
            NetworkInfo lm = ln.getActiveNetworkInfo();
            if (lm != null && lm.isAvailable() && lm.isConnected()) {
                ret = true;
            } else {
                // Logs for example "network type = 0, available, not connected", or "no active
                // network" when lm is null.
                Log.i("network",
                        lm == null ? "no active network" : ("network type = "
                                + lm.getType()
                                + ", "
                                + (lm.isAvailable() ? "available"
                                : "inavailable")
                                + ", "
                                + (lm.isConnected() ? "" : "not") + " connected"));
            }

        } catch (Throwable t) {

        }
        return ret;
    }

    /**
     * Checks if the device is connected to, or is trying to connect to, a
     * network. To check for specific availability use the NetworkInfo class
     */
    public static boolean hasActiveConnection(Context context) {
        boolean hasConnection = false;
        try {
            if (context != null) {
                ConnectivityManager ln = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo lm = ln.getActiveNetworkInfo();
                // With no active network, hasConnection stays false.
                if (lm != null) {
                    if (lm.isConnected()) {
                        hasConnection = true;
                    } else if (lm.isAvailable()
                            && lm.isConnectedOrConnecting()) {
                        hasConnection = true;
                    } else {
                        hasConnection = false;
                    }
                }
            }
        } catch (Throwable t) {
        }
        return hasConnection;
    }
}
