/*
 * Fills a new Article from the response parsed as a JSON object, taking the same steps as
 * ArticleDetailParser.
 */
package com.gx.tjsq.api;

import com.gx.tjsq.model.Article;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONException;
import org.json.JSONObject;

class ArticleParser extends ResultParser {
	final ArticleApi api;
	ArticleParser(ArticleApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		Article article = new Article();
		// If the text is not a JSON object, the error is printed and an Article that fromJson
		// never touched is returned.
		try {
			JSONObject obj = new JSONObject(result);
			article.fromJson(obj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return article;
	}

}
