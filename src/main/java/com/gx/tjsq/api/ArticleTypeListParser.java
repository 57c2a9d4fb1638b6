/*
 * Converts the typeList array of a JSON object response into a list of SubCategory, one per
 * element, each filled by parseJson.
 */
package com.gx.tjsq.api;

import java.util.ArrayList;

import com.gx.tjsq.model.SubCategory;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArticleTypeListParser extends ResultParser {
	final ArticleTypeApi api;
	ArticleTypeListParser(ArticleTypeApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		ArrayList<SubCategory> categoryList = new ArrayList<SubCategory>();
		try {
			JSONObject obj = new JSONObject(result);
			// A missing or non-array typeList throws here, and the catch returns an empty list.
			JSONArray typeList = obj.getJSONArray("typeList");
			if (typeList != null) {
				int count = typeList.length();
				JSONObject item;
				// Elements are added in response order; an element that is not an object stops the
				// loop and keeps what was already added.
				for (int i=0; i < count; i++) {
					item = typeList.getJSONObject(i);
					SubCategory category = new SubCategory();
					category.parseJson(item);
					categoryList.add(category);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return categoryList;
	}
	
}
