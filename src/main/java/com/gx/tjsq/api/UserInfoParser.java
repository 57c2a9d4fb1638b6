/*
 * Parses a profile response as a JSON object into a new UserInfo through parseJson.
 */
package com.gx.tjsq.api;

import com.gx.tjsq.model.UserInfo;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoParser extends ResultParser {
	final UserApi api;
	UserInfoParser(UserApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		UserInfo userInfos = new UserInfo();
		// Malformed text is only printed, so a UserInfo is returned in every case, possibly
		// unfilled.
		try {
			JSONObject json = new JSONObject(result);
			userInfos.parseJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return userInfos;
	}

}
