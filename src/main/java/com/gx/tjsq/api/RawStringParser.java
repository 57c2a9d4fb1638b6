/*
 * Hands back the response text unchanged as the result for an ArticleApi request.
 */
package com.gx.tjsq.api;

import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

class RawStringParser extends ResultParser {
	final ArticleApi api;
	RawStringParser(ArticleApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		return result;
	}

}
