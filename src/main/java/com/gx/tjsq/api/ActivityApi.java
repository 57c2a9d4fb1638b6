/*
 * Builds GET requests for the activity endpoints and hands each one to the inherited enqueue. Each
 * request gets a parser that turns the server's JSON into the result for the caller's
 * RequestCallback, and each parser also receives this API instance. Every call except collect
 * sends channel=1.
 */
package com.gx.tjsq.api;

import com.tj.framework.api.BaseApi;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.RequestFactory;
import com.yolanda.nohttp.rest.Request;

public class ActivityApi extends BaseApi {

  
  /**
   * Requests one page of the user's signed-up activities; SignupListCallback delivers a List of
   * Event.
   */
  public void listSignups(RequestCallback callback, int pageNum) {
    String url = "http://api.community.example/a/tj/activity/my_signup_activity";
    Request request = RequestFactory.createGet(url);
    request.add("channel", "1");
    request.add("pageNum", pageNum);
    SignupListCallback callback2 = new SignupListCallback(this, callback);
    enqueue(request, callback2);
  }
  
  public void loadDetail(RequestCallback callback, long id) {
    String url = "http://api.community.example/a/tj/activity/detail";
    Request request = RequestFactory.createGet(url);
    // An id of 0 is treated as absent, so the request goes out with no id parameter; praise and
    // collect follow the same rule.
    if(id != 0){
      request.add("id", id+"");
    }
    request.add("channel", "1");
    ActivityDetailCallback callback2 = new ActivityDetailCallback(this, callback);
    enqueue(request, callback2);
  }
  
  public void praise(RequestCallback callback, long id) {
    String url = "http://api.community.example/a/tj/activity/praise";
    Request request = RequestFactory.createGet(url);
    if(id != 0){
      request.add("id", id+"");
    }
    request.add("channel", "1");
    ActivityPraiseCallback callback2 = new ActivityPraiseCallback(this, callback);
    enqueue(request, callback2);
  }
  
  /**
   * Unlike the other calls, no channel parameter is added here. The parser returns the integer
   * newStatus, or -1 when the body cannot be read.
   */
  public void collect(RequestCallback callback, long id) {
    String url = "http://api.community.example/a/tj/activity/collect";
    Request request = RequestFactory.createGet(url);
    if(id != 0){
      request.add("id", id+"");
    }
    ActivityCollectCallback callback2 = new ActivityCollectCallback(this, callback);
    enqueue(request, callback2);
  }
  
}
