/*
 * Builds the requests for discussion comments (delete, save, list, toggle praise and report) and
 * pairs each with its own parser before execute. Only saveDiscuss is a POST with a JSON body; the
 * rest are GET requests with query parameters, and optional values are left out rather than sent
 * empty.
 */
package com.gx.tjsq.api;

import android.text.TextUtils;

import com.tj.framework.controller.BaseApi;
import com.tj.framework.net.RequestFactory;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONException;
import org.json.JSONObject;


public class DiscussApi extends BaseApi {
	public void deleteDiscuss(RequestCallback resultCallback, long discussId) {
		Request request = RequestFactory.createGet("http://api.example/a/tj/discuss/del");
		// discussId is added as a long here, while changeDiscussPraise adds it as a string.
		request.add("discussId", discussId);
		ResultParser parser =  new DiscussDeleteParser(this, resultCallback);
		execute(request, parser);
	}
	
	public void saveDiscuss(RequestCallback resultCallback, long articleId, String content, long discussId) {
		Request request = RequestFactory.createPost("http://api.example/a/tj/discuss/save");
		JSONObject json = new JSONObject();
		try {
			json.put("articleId", articleId);
			json.put("content", content);
			// A discussId of 0 leaves parentId out of the body; any other value is sent as a
			// string, so 15 becomes "15".
			if (discussId != 0)
				json.put("parentId", "" + discussId);
		} catch (JSONException e) {
			// If building the JSON fails, the error is printed and the body is still sent with
			// whatever keys were already set.
			e.printStackTrace();
		}
		request.setJsonBody(json);
		ResultParser parser =  new DiscussSaveParser(this, resultCallback);
		execute(request, parser);
	}
	
	public void listDiscuss(RequestCallback resultCallback, long articleId, String pageNum, String hot) {
		Request request =  RequestFactory.createGet("http://api.example/a/tj/discuss/list");
		// An articleId of 0 and a null or empty pageNum or hot are left off the query entirely.
		if (articleId != 0)
			request.add("articleId", "" + articleId);
		if (!TextUtils.isEmpty(pageNum))
			request.add("pageNum", pageNum);
		if (!TextUtils.isEmpty(hot))
			request.add("hot", hot);
		ResultParser parser = new DiscussListParser(this, resultCallback);
		execute(request, parser);
	}
	public void changeDiscussPraise(RequestCallback resultCallback, long discussId){
		Request request= RequestFactory.createGet("http://api.example/a/tj/discuss/change_praise");
		request.add("discussId", "" + discussId);
		ResultParser parser=new DiscussPraiseParser(this,resultCallback);
		execute(request,parser);
	}
	public void reportDiscuss(RequestCallback resultCallback, long discussId) {
		Request request =RequestFactory.createGet("http://api.example/a/tj/discuss/report");
		request.add("discussId", discussId);
		ResultParser parser = new DiscussReportParser(this, resultCallback);
		execute(request, parser);
	}
}
