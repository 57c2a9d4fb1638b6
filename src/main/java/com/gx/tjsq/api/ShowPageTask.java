/*
 * Background task that writes the PageInfo given at construction into the ArticleApi's cache and
 * returns null; the Object[] entry point casts its arguments to Void[] and delegates.
 */
package com.gx.tjsq.api;

import com.gx.tjsq.model.PageInfo;
import com.tj.framework.controller.BackgroundTask;

class ShowPageTask implements BackgroundTask {
	final ArticleApi api;
	final PageInfo pageInfo;
	ShowPageTask(ArticleApi api, PageInfo pageInfo) {
		this.api = api;
		this.pageInfo = pageInfo;
	}
	@Override
	public Object runInBackground(Object[] params) {
		return runInBackground((Void[]) params);
	}
	public Void runInBackground(Void... params) {
		api.cache.saveArticles(pageInfo);
		return null;
	}

}
