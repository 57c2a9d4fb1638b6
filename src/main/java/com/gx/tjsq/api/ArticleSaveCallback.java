/*
 * Passes the save response body through unchanged, so the callback receives the raw server string
 * as its result.
 */
package com.gx.tjsq.api;

import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

class ArticleSaveCallback extends ResponseParser {

  final ArticleApi articleApi;

  ArticleSaveCallback(ArticleApi articleApi, RequestCallback callback) {
    super(callback);
    this.articleApi = articleApi;
  }

  @Override
  protected Object parse(String raw) {
    String ret = raw;
    return ret;
  }

}
