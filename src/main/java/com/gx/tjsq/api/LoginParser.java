/*
 * Parses a login response as a JSON object into a new UserInfo through parseJson, the same steps
 * UserInfoParser takes for profile requests.
 */
package com.gx.tjsq.api;

import com.gx.tjsq.model.UserInfo;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONException;
import org.json.JSONObject;

class LoginParser extends ResultParser {
	final AccountApi api;
	LoginParser(AccountApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		UserInfo login = new UserInfo();
		// On bad JSON the UserInfo is still returned, either unfilled or partly filled.
		try {
			JSONObject json = new JSONObject(result);
			login.parseJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return login;
	}

}
