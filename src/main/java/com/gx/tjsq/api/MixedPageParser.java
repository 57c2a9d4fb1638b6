/*
 * Turns an article-page response into a PageInfo whose items mix EventList groups and Article
 * objects. Groups come from the groupList array and articles from the pager's ll array. Both are
 * parsed first, then merged in one pass into a single list that the PageInfo holds.
 */
package com.gx.tjsq.api;

import java.util.ArrayList;

import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.EventList;
import com.gx.tjsq.model.PageInfo;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MixedPageParser extends ResultParser {
	/**
	 * pageType is stored through setCount, and setPage later gets the merged list size.
	 */
	final int pageType;
	final ArticleApi owner;
	MixedPageParser(ArticleApi owner, RequestCallback callback, int pageType) {
		super(callback);
		this.owner = owner;
		this.pageType = pageType;
	}
	@Override
	protected Object parse(String result) {
		PageInfo pageInfo = new PageInfo();
		pageInfo.setCount(pageType);
		ArrayList<Object> list = new ArrayList<Object>();
		
		JSONObject obj;
		JSONObject pager = null;
		JSONArray groupList = null;
		ArrayList<EventList> eventList = null;
		ArrayList<Article> arrayList = null;
		try {
			obj = new JSONObject(result);
			pager = obj.optJSONObject("pager");
			groupList = obj.optJSONArray("groupList");
			JSONObject temp = null;
			// Each list is created just before its own parse, so a failure before that point
			// leaves it null, and the merge below counts it as empty.
			eventList = new ArrayList<EventList>();
			if (groupList != null) {
				int count = groupList.length();
				for (int i=0; i < count; i++) {
					temp = groupList.getJSONObject(i);
					EventList event = new EventList();
					event.fromJson(temp);
					eventList.add(event);
				}
			}
			arrayList = new ArrayList<Article>();
			if (pager != null) {
				JSONArray array = pager.getJSONArray("ll");
				JSONObject article;
				int count = array.length();
				for (int i=0; i < count; i++) {
					article = array.getJSONObject(i);
					Article temp1 = new Article();
					temp1.fromJson(article);
					arrayList.add(temp1);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// For example, 3 groups and 4 articles merge as G1 A1 A2 A3 G2 A4 G3: once the articles
		// run out the main loop ends and the remaining groups follow, and leftover articles are
		// appended the same way.
		int m = eventList == null ? 0 : eventList.size();
		int n = arrayList == null ? 0 : arrayList.size();
		int index1 = 0;
		int index2 = 0;
		// Interleave: each group is followed by up to three articles
		while (index1 < m && index2 < n) {
			list.add(eventList.get(index1));
			index1++;
			int times = 0;
			while (times < 3) {
				if (index2 < n) {
					list.add(arrayList.get(index2));
					index2++;
				}
				times++;
			}
		}
		while (index1 < m) {
			list.add(eventList.get(index1));
			index1++;
		}
		while (index2 < n) {
			list.add(arrayList.get(index2));
			index2++;
		}
		pageInfo.setItems(list);
		pageInfo.setPage(list.size());
		return pageInfo;
	}
	
}
