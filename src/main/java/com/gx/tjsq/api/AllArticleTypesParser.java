/*
 * Turns the response body into a list of strings through JsonUtils.parseList.
 */
package com.gx.tjsq.api;

import com.gx.tjsq.util.JsonUtils;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * All article type names, as a list of strings.
 */
class AllArticleTypesParser extends ResultParser {
	final ArticleSearchApi api;
	AllArticleTypesParser(ArticleSearchApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		// A body that is not a JSON array only logs the exception and falls through to an empty
		// list, so the callback never gets null.
		try {
			return JsonUtils.parseList(new JSONArray(result));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ArrayList<String>();
	}

}
