package com.gx.tjsq.api;

import java.util.ArrayList;

import com.gx.tjsq.model.Article;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NewsListParser extends ResultParser {
	final ArticleApi api;
	NewsListParser(ArticleApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		ArrayList<Article> arrayList = new ArrayList<Article>();
		try {
			JSONObject obj = new JSONObject(result);
			JSONObject pager = obj.optJSONObject("pager");
			if (pager != null) {
				JSONArray array = pager.getJSONArray("ll");
				JSONObject article;
				int count = array.length();
				for (int i=0; i < count; i++) {
					article = array.getJSONObject(i);
					Article temp = new Article();
					temp.fromJson(article);
					arrayList.add(temp);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return arrayList;
	}

}
