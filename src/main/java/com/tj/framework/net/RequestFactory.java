/*
 * Builds NoHttp requests that expect a JSON object reply. It adds the same four parameters to
 * each: a time stamp, the app version code, a fixed app tag and the device id.
 */
package com.tj.framework.net;

import com.tj.framework.DeviceInfo;
import com.tj.framework.util.VersionUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

public class RequestFactory {

	public static Request createGet(String url) {
		Request request = NoHttp.createJsonObjectRequest(url, RequestMethod.GET);
		addCommonParams(request);
		return request;
	}

	private static void addCommonParams(Request request) {
		// Milliseconds taken when the request is built, not when it is sent.
		request.add("tssign", System.currentTimeMillis());
		request.add("appVer", VersionUtils.getVersionCode());
		request.add("appInfo", "djsq_android");
		// This is an empty string when no valid device id could be read.
		request.add("deviceId", DeviceInfo.deviceId);
	}

	public static Request createPost(String url) {
		Request request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
		addCommonParams(request);
		return request;
	}

}
