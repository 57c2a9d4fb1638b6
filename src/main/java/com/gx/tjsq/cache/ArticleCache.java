/*
 * Saves and loads one PageInfo under the fixed cache key "Article" through ObjectFileCache.
 * loadArticles returns null when no file exists or reading fails.
 */
package com.gx.tjsq.cache;

import com.gx.tjsq.model.PageInfo;

public class ArticleCache extends ObjectFileCache {

	private String toCacheKey(String urlKey) {
		return "" + urlKey;
	}

	public PageInfo loadArticles() {
		Object o = loadObject(toCacheKey("Article"));
		return o != null ? (PageInfo) o : null;
	}

	public void saveArticles(PageInfo pageInfo) {
		saveObject(toCacheKey("Article"), pageInfo);
	}
}
