/*
 * Reads three config values from a JSON object response into a HashMap under the keys host,
 * startupAdVer and startupAdImgs.
 */
package com.gx.tjsq.api;

import java.util.HashMap;

import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONException;
import org.json.JSONObject;

class AppConfigParser extends ResultParser {
	final ConfigApi api;
	AppConfigParser(ConfigApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		HashMap<String, Object> results = new HashMap<String, Object>();
		try {
			JSONObject json = new JSONObject(result);
			// The opt getters turn missing keys into "" or 0, so only text that is not a JSON
			// object leaves the map empty.
			results.put("host", json.optString("host"));
			results.put("startupAdVer", json.optInt("startupAdVer"));
			results.put("startupAdImgs", json.optString("startupAdImgs"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return results;
	}

}
