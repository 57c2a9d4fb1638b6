/*
 * Background task that loads a PageInfo from the ArticleApi's cache; the Object[] entry point
 * casts its arguments to Void[] and delegates to the typed overload.
 */
package com.gx.tjsq.api;

import com.gx.tjsq.model.PageInfo;
import com.tj.framework.controller.BackgroundTask;

class LoadPageTask implements BackgroundTask {
	final ArticleApi api;
	LoadPageTask(ArticleApi api) {
		this.api = api;
	}
	public PageInfo runInBackground(Void... params) {
		return api.cache.loadArticles();
	}
	@Override
	public Object runInBackground(Object[] params) {
		return runInBackground((Void[]) params);
	}

}
