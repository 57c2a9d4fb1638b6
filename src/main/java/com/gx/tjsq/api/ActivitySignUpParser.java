/*
 * Parses a sign-up response as a JSON object and fills a new ActivityTickets from it with
 * fromJson.
 */
package com.gx.tjsq.api;

import com.gx.tjsq.model.ActivityTickets;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONException;
import org.json.JSONObject;

class ActivitySignUpParser extends ResultParser {
	final ActivitySignUpApi api;
	ActivitySignUpParser(ActivitySignUpApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		ActivityTickets activity = new ActivityTickets();
		// Malformed JSON is only printed, so the caller still gets the ActivityTickets as it stood
		// when the exception was raised.
		try {
			JSONObject json = new JSONObject(result);
			activity.fromJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return activity;
	}

}
