/*
 * Holds one Article, which is supplied when the holder is constructed.
 */
package com.gx.tjsq.holder;

import com.gx.tjsq.model.Article;

public class ArticleHolder {
	
	private Article article;
	
	public ArticleHolder(Article article) {
		this.article = article;
		
	}
}
