/*
 * Builds a ListContainer from a discussion list response. The pager's ll array becomes the items
 * as Reply objects, and a hotList array, when present, becomes the extras.
 */
package com.gx.tjsq.api;

import java.util.ArrayList;

import com.gx.tjsq.model.ListContainer;
import com.gx.tjsq.model.Reply;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DiscussListParser extends ResultParser {
	final DiscussApi api;
	DiscussListParser(DiscussApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		ListContainer container = new ListContainer();
		ArrayList<Reply> replys = new ArrayList<Reply>();
		try {
			JSONObject obj = new JSONObject(result);
			JSONObject pager = obj.optJSONObject("pager");
			if (pager != null) {
				JSONArray array = pager.getJSONArray("ll");
				JSONObject article;
				int count = array.length();
				for (int i=0; i < count; i++) {
					article = array.getJSONObject(i);
					Reply temp = new Reply();
					temp.fromJson(article);
					replys.add(temp);
				}
			}
			// hotList is read only if the pager part parsed without error, because an exception
			// there skips straight to the catch.
			JSONArray hotList = obj.optJSONArray("hotList");
			if (hotList != null) {
				// The hot replies are set as extras only after the whole array has parsed, so a
				// bad element leaves the extras unset.
				ArrayList<Reply> temp = new ArrayList<Reply>();
				int count = hotList.length();
				for (int i=0; i < count; i++) {
					JSONObject temp1 = hotList.getJSONObject(i);
					Reply reply = new Reply();
					reply.fromJson(temp1);
					temp.add(reply);
				}
				container.setExtras(temp);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Items are set after the try, so even unparseable text yields a container with an empty
		// or partial reply list.
		container.setItems(replys);
		return container;
	}

}
