/*
 * Process-wide singleton that sends NoHttp requests. It can send them synchronously on the
 * caller's thread or through a shared queue created with a pool size of 5. It also copies NoHttp's
 * cookies into the WebView cookie store.
 */
package com.tj.framework.net;

import android.webkit.CookieSyncManager;

import com.tj.framework.util.EmptyUtils;
import com.tj.framework.util.MyApplication;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.util.List;

public class NetClient {

	private RequestQueue client;
	private static NetClient instance;

	private NetClient() {
		client = NoHttp.newRequestQueue(5);
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance and one queue.
	 */
	public synchronized static NetClient getInstance() {
		if (instance == null) {
			instance = new NetClient();
		}
		return instance;
	}

	public static void syncCookies(String url) {
		CookieManager manager = NoHttp.getCookieManager();
		List<HttpCookie> cookies = manager.getCookieStore().getCookies();
		// 这里只是同步只有的cookie，后续还可以设置额外的cookie
		if (!EmptyUtils.isEmpty(cookies)) {
			CookieSyncManager.createInstance(MyApplication.getContext());
			android.webkit.CookieManager instance = android.webkit.CookieManager.getInstance();
			// Existing WebView cookies are cleared first, so afterwards WebView holds only
			// NoHttp's cookies plus the marker.
			instance.removeAllCookie();
			instance.setAcceptCookie(true);
			for (int i = 0; i < cookies.size(); i++) {
				HttpCookie cookie = cookies.get(i);
				StringBuilder sb = new StringBuilder();
				sb.append(cookie.getName()).append("=")
						.append(cookie.getValue());
				// Each cookie is set under its domain as name=value only; path, expiry and other
				// attributes are not copied.
				instance.setCookie(cookie.getDomain(), sb.toString());
			}
			// 在cookie里标记当前处于WebView中
			instance.setCookie(url, "isInWebView=tjdj_webViewAndroid;");
			CookieSyncManager.getInstance().sync();
		}
	}

	public Response execute(Request request) {
		// Blocks until the reply arrives, so this must not be called on the main thread.
		return NoHttp.startRequestSync(request);
	}

	public void execute(int flag, Request request, NetCallbackAdapter callback) {
		// flag is NoHttp's what value, which is handed back to each callback method.
		client.add(flag, request, callback);
	}

}
