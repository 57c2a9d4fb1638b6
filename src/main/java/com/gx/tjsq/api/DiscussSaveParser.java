/*
 * Parses the save response as a JSON object and fills a new Comment from it with fromJson.
 */
package com.gx.tjsq.api;

import com.gx.tjsq.model.Comment;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONException;
import org.json.JSONObject;

class DiscussSaveParser extends ResultParser {
	final DiscussApi api;
	DiscussSaveParser(DiscussApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		Comment item = new Comment();
		// A JSONException is printed, and the Comment is returned as far as it got filled.
		try {
			JSONObject json = new JSONObject(result);
			item.fromJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}

}
