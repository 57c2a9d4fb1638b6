package com.tj.framework.net;

import com.c.a.f.n;
import com.c.a.l;
import com.c.a.p;
import com.tj.framework.DeviceInfo;
import com.tj.framework.util.VersionUtils;

public class RequestFactory {

	public static n createGet(String url) {
		n request = l.a(url, p.GET);
		addCommonParams(request);
		return request;
	}

	/**
	 * Added to every GET and POST. tssign is the current time in milliseconds, and deviceId may be
	 * empty.
	 */
	private static void addCommonParams(n request) {
		request.a("tssign", System.currentTimeMillis());
		request.a("appVer", VersionUtils.getVersionCode());
		request.a("appInfo", "djsq_android");
		request.a("deviceId", DeviceInfo.deviceId);
	}

	public static n createPost(String url) {
		n request = l.a(url, p.POST);
		addCommonParams(request);
		return request;
	}

	public static n createRequest(String url) {
		return createGet(url);
	}

	public static n createJsonRequest(String url) {
		return createPost(url);
	}

}
