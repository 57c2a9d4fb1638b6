/*
 * Turns an article list response into a PageInfo whose items interleave groups from groupList with
 * articles from pager.ll. Each round adds one group and then up to three articles while both kinds
 * remain, and afterwards all leftovers are appended. setCount stores the page number passed to the
 * constructor, and setPage gets the final item count. A JSONException stops parsing but keeps
 * whatever was already read, so a partly bad body still yields a page.
 */
package com.gx.tjsq.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.EventList;
import com.gx.tjsq.model.PageInfo;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

class ArticleListCallback extends ResponseParser {

  final ArticleApi articleApi;
  final int pageType;

  ArticleListCallback(ArticleApi articleApi, RequestCallback callback, int pageType) {
    super(callback);
    this.articleApi = articleApi;
    this.pageType = pageType;
  }

  @Override
  protected Object parse(String raw) {

    PageInfo pageInfo = new PageInfo();
    // setCount receives the requested page number, not a count of items.
    pageInfo.setCount(this.pageType);

    ArrayList<Object> list = new ArrayList<Object>();
    List<EventList> temp1 = new ArrayList<EventList>();
    List<Article> temp2 = new ArrayList<Article>();
    JSONObject json;
    try {
      json = new JSONObject(raw);

      JSONObject pager = json.optJSONObject("pager");
      JSONArray groupList = json.optJSONArray("groupList");
      if (groupList != null) {
        int len = groupList.length();
        for (int i = 0; i < len; i++) {
          JSONObject item = groupList.getJSONObject(i);
          EventList list1 = new EventList();
          list1.fromJson(item);
          temp1.add(list1);
        }
      }

      if (pager != null) {

        // getJSONArray throws when pager has no ll. That jumps to the catch, after the groups have
        // already been collected.
        JSONArray array = pager.getJSONArray("ll");
        int len = array.length();
        for (int i = 0; i < len; i++) {
          JSONObject item = array.getJSONObject(i);
          Article article = new Article();
          article.fromJson(item);
          temp2.add(article);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    int groupIndex = 0, maxGroupIndex = temp1.size();
    int articleIndex = 0, maxArticleIndex = temp2.size();
    
    //循环排列，每1个分组后插入最多3篇文章
    while (groupIndex < maxGroupIndex && articleIndex < maxArticleIndex) {
      list.add(temp1.get(groupIndex++));
      for (int i = 0; i < 3; i++) {
        if (articleIndex < maxArticleIndex) {
          list.add(temp2.get(articleIndex++));
        }
      }
    }
    //将所有剩下的加入list
    
    while(groupIndex < maxGroupIndex){
      list.add(temp1.get(groupIndex++));
    }
    while(articleIndex < maxArticleIndex){
      list.add(temp2.get(articleIndex++));
    }
    pageInfo.setItems(list);
    // setPage gets the number of merged items, groups and articles together.
    pageInfo.setPage(list.size());
    return pageInfo;
  }

}
