/*
 * Requests the article type list with a single GET and hands the response to
 * ArticleTypeListParser, which yields SubCategory objects.
 */
package com.gx.tjsq.api;

import com.tj.framework.controller.BaseApi;
import com.tj.framework.net.RequestFactory;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;
import com.yolanda.nohttp.rest.Request;

public class ArticleTypeApi extends BaseApi {

	/**
	 * parseText is the RequestCallback that is passed on to the parser.
	 */
	public void getArticleTypes(RequestCallback parseText) {
		Request request = RequestFactory.createGet("http://api.example/a/tj/article_type/list");
		ResultParser parser = new ArticleTypeListParser(this, parseText);
		execute(request, parser);
	}
}
