package com.gx.tjsq.api;

import com.c.a.f.n;
import com.tj.framework.controller.BaseApi;
import com.tj.framework.net.HttpRequests;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

public class ActivityApi2 extends BaseApi {
	public void signUp(RequestCallback resultCallback, String data) {
		n request = HttpRequests.post("http://api.example/a/tj/activity/sign_up");
		request.a(data);
		ResultParser parser = new ActivitySignUpParser(this, resultCallback);
		execute(request, parser);
	}
	public void getMyTickets(RequestCallback resultCallback, long activityId) {
		n request = HttpRequests.get("http://api.example/a/tj/activity/my_tickets");
		request.a("activityId", "" + activityId);
		ResultParser parser = new ActivityTicketsParser(this, resultCallback);
		execute(request, parser);
	}
}
