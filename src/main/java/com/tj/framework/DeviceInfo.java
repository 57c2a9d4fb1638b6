/*
 * Reads the device id once, when this class first loads, and reuses it for every request.
 */
package com.tj.framework;

import com.tj.framework.util.DeviceUtils;
import com.tj.framework.util.MyApplication;

public class DeviceInfo {

    public static final String deviceId = DeviceUtils.getDeviceId(MyApplication.getContext());
}
