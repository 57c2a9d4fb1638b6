package com.gx.tjsq.api;

import com.gx.tjsq.model.Activity2;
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
		Activity2 activity = new Activity2();
		try {
			JSONObject json = new JSONObject(result);
			activity.fromJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return activity;
	}

}
