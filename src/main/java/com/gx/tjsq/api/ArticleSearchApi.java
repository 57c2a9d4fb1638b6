/*
 * Issues GET requests for article types and for article search, pairing each with its parser:
 * AllArticleTypesParser, ArticleSearchParser or SysArticleTypeListParser.
 */
package com.gx.tjsq.api;

import com.tj.framework.controller.BaseApi;
import com.tj.framework.net.RequestFactory;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;
import com.yolanda.nohttp.rest.Request;

public class ArticleSearchApi extends BaseApi {
	public void getAllArticleTypes(RequestCallback resultCallback) {
		Request request = RequestFactory.createGet("http://api.example/a/tj/article_type/list_all");
		ResultParser parser = new AllArticleTypesParser(this, resultCallback);
		execute(request, parser);
	}
	
	/**
	 * Sends q as given, pageNum turned into a string (2 becomes "2"), and typeIds under the
	 * parameter name isArticle.
	 */
	public void searchArticles(RequestCallback resultCallback, String q, int pageNum, String typeIds) {
		Request request = RequestFactory.createGet("http://api.example/a/tj/article/search/search");
		request.add("q", q);
		request.add("pageNum", "" + pageNum);
		request.add("isArticle", typeIds);
		ResultParser parser = new ArticleSearchParser(this, resultCallback);
		execute(request, parser);
	}
	
	/**
	 * SysArticleTypeListParser reads the response as a top-level JSON array of Category objects.
	 */
	public void getSysArticleTypes(RequestCallback resultCallback) {
		Request request = RequestFactory.createGet("http://api.example/a/tj/article/search/sys_article_types");
		ResultParser parser = new SysArticleTypeListParser(this, resultCallback);
		execute(request, parser);
	}
	
}
