/*
 * Reads a search response into a list of Article from the ll array inside the pager object,
 * keeping response order; the steps match ArticleListParser.
 */
package com.gx.tjsq.api;

import java.util.ArrayList;

import com.gx.tjsq.model.Article;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArticleSearchParser extends ResultParser {
	final ArticleSearchApi api;
	ArticleSearchParser(ArticleSearchApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		ArrayList<Article> articles = new ArrayList<Article>();
		try {
			JSONObject json = new JSONObject(result);
			JSONObject pager= json.optJSONObject("pager");
			// With no pager object the list comes back empty; a pager without ll throws inside the
			// try and also gives an empty list.
			if (pager != null) {
				JSONArray array = pager.getJSONArray("ll");
				JSONObject item;
				int count = array.length();
				// A bad element stops the loop, and the earlier results are kept.
				for (int i=0; i < count; i++) {
					item = array.getJSONObject(i);
					Article article = new Article();
					article.fromJson(item);
					articles.add(article);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return articles;
	}

}
