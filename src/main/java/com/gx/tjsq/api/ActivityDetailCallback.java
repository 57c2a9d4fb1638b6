/*
 * Parses an activity detail response into an Event filled by Event.fromJson. A new Event is
 * returned even when the body is not valid JSON, so callers get an unfilled object rather than
 * null.
 */
package com.gx.tjsq.api;

import com.gx.tjsq.model.Event;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

class ActivityDetailCallback  extends ResponseParser{

  
  final ActivityApi activityApi;

  ActivityDetailCallback(ActivityApi activityApi, RequestCallback callback) {
    super(callback);
    this.activityApi = activityApi;
  }

  @Override
  protected Object parse(String raw) {
    Event event = new Event();
    try {
      JSONObject json = new JSONObject(raw);
      if(json!=null){
        event.fromJson(json);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return event;
  }

  
  

}
