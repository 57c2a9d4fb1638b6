/*
 * Parses a signed-up activity list by reading each entry of pager.ll into an Event. A body without
 * pager gives an empty list, and a JSONException partway keeps the events parsed so far. The
 * returned list is never null.
 */
package com.gx.tjsq.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gx.tjsq.model.Event;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

class SignupListCallback  extends ResponseParser{

  
  final ActivityApi activityApi;

  SignupListCallback(ActivityApi activityApi, RequestCallback callback) {
    super(callback);
    this.activityApi = activityApi;
  }

  @Override
  protected Object parse(String raw) {
    List<Event> events = new ArrayList<Event>();
    
    try {
      JSONObject json2 = new JSONObject(raw);
      JSONObject json = json2.optJSONObject("pager");
      if(json!=null){
        // If pager exists but lacks ll, getJSONArray throws and the result is the empty list.
        JSONArray array = json.getJSONArray("ll");
        int len = array.length();
        for (int i = 0; i < len; i++) {
          JSONObject item = array.getJSONObject(i);
          Event event = new Event();
          event.fromJson(item);
          events.add(event);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return events;
  }
  
  

}
