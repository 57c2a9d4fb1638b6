/*
 * Extracts the newStatus integer from a follow response and returns it boxed as the result.
 */
package com.gx.tjsq.api;

import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONException;
import org.json.JSONObject;

class FollowParser extends ResultParser {
	final UserApi api;
	FollowParser(UserApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		// Integer.MIN_VALUE is returned only when the text is not a JSON object; a missing
		// newStatus gives 0 from optInt.
		int status = Integer.MIN_VALUE;
		try {
			JSONObject json = new JSONObject(result);
			status = json.optInt("newStatus");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return status;
	}

}
