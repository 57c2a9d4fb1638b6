/*
 * Returns the app's versionCode from PackageManager and logs it, or returns 0 if the package
 * lookup fails.
 */
package com.tj.framework.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtils {

	/**
	 * 获取本地版本，内部版本号
	 */
	public static int getVersionCode() {
		int versionCode = 0;
		Context context = MyApplication.getContext();
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			Logger.log("versionCode = " + info.versionCode);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

}
