/*
 * Reads newStatus and praiseCount from the praise toggle response into a HashMap, storing
 * newStatus under the key data.
 */
package com.gx.tjsq.api;

import java.util.HashMap;

import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONException;
import org.json.JSONObject;

class DiscussPraiseParser extends ResultParser {
	final DiscussApi api;
	DiscussPraiseParser(DiscussApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		HashMap<String,Object> map=new HashMap<String, Object>();
		try {
			JSONObject json=new JSONObject(result);
			// getInt throws on a missing or non-numeric value: without newStatus the map stays
			// empty, and without praiseCount it holds only data.
			int newStatus=json.getInt("newStatus");
			int praiseCount=json.getInt("praiseCount");
			map.put("data",newStatus);
			map.put("praiseCount",praiseCount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}

}
