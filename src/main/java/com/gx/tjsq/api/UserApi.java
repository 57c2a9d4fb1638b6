/*
 * Issues GET requests for a user's profile and for following a user, parsed by UserInfoParser and
 * FollowParser respectively.
 */
package com.gx.tjsq.api;

import com.tj.framework.controller.BaseApi;
import com.tj.framework.net.RequestFactory;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;
import com.yolanda.nohttp.rest.Request;

public class UserApi extends BaseApi {
	
	public void getUserInfo(RequestCallback resultCallback, long personId) {
		// The person id becomes part of the path, so 42 ends it with /user/info/42, while
		// followUser sends the id as the id query parameter.
		Request request = RequestFactory.createGet("http://api.example/a/tj/user/info/" + personId);
		ResultParser parser = new UserInfoParser(this, resultCallback);
		execute(request, parser);
	}
	
	public void followUser(RequestCallback resultCallback, long personId) {
		Request request = RequestFactory.createGet("http://api.example/a/tj/following/follow");
		request.add("id", "" + personId);
		ResultParser parser = new FollowParser(this, resultCallback);
		execute(request, parser);
	}
	
}
