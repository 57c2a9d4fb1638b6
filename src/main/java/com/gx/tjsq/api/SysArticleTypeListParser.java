/*
 * Reads a response whose top level is a JSON array into a list of Category, one per element, each
 * filled by parseJson in order.
 */
package com.gx.tjsq.api;

import java.util.ArrayList;

import com.gx.tjsq.model.Category;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SysArticleTypeListParser extends ResultParser {
	final ArticleSearchApi api;
	SysArticleTypeListParser(ArticleSearchApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		ArrayList<Category> categories = new ArrayList<Category>();
		try {
			// If the text is not an array, or an element is not an object, the returned list holds
			// only the categories read before the error.
			JSONArray array = new JSONArray(result);
			JSONObject item;
			int count = array.length();
			for (int i=0; i < count; i++) {
				item = array.getJSONObject(i);
				Category category = new Category();
				category.parseJson(item);
				categories.add(category);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return categories;
	}

}
