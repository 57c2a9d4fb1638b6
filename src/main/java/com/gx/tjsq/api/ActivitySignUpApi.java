/*
 * Sends two activity requests through BaseApi.execute, each with its own parser bound to this api
 * and the caller's callback: signUp posts a ready-made body to the sign-up endpoint, and
 * getMyTickets fetches the tickets of one activity.
 */
package com.gx.tjsq.api;

import com.tj.framework.controller.BaseApi;
import com.tj.framework.net.RequestFactory;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;
import com.yolanda.nohttp.rest.Request;

public class ActivitySignUpApi extends BaseApi {
	public void signUp(RequestCallback resultCallback, String data) {
		Request request = RequestFactory.createPost("http://api.example/a/tj/activity/sign_up");
		// The string is used as the body unchanged; no JSON is built or checked here.
		request.setBody(data);
		ResultParser parser = new ActivitySignUpParser(this, resultCallback);
		execute(request, parser);
	}
	public void getMyTickets(RequestCallback resultCallback, long activityId) {
		Request request = RequestFactory.createGet("http://api.example/a/tj/activity/my_tickets");
		// The id goes out as a decimal string, so 42 is sent as "42".
		request.add("activityId", "" + activityId);
		ResultParser parser = new ActivityTicketsParser(this, resultCallback);
		execute(request, parser);
	}
}
