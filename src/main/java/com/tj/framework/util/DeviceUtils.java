/*
 * Reads the phone's device id from TelephonyManager and returns it only if it passes the checks
 * below. Otherwise, or when any exception occurs (such as a missing permission), it returns an
 * empty string.
 */
package com.tj.framework.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    private static final String TAG = DeviceUtils.class.toString();

    /**
     *
     * 获取手机imei码，无效时返回空字符串
     */
    public static String getDeviceId(Context context) {
        TelephonyManager tm;

        try {
            tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String s = tm.getDeviceId();
            // Rejects blank ids, ids made only of zeros such as "000000000000000", and one
            // specific fixed id.
            if ((EmptyUtils.isEmpty(s) == false) && (!s.matches("0+"))&&!"004999010640000".equals(s))
                return s;
        } catch (Exception ex) {
        }
        return "";
    }

}
