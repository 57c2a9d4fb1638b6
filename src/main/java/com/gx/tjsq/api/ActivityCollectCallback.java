/*
 * Parses a collect response by reading the integer newStatus field from the JSON body. A body that
 * is not JSON, or that lacks that field, yields -1 after the exception is printed.
 */
package com.gx.tjsq.api;

import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

class ActivityCollectCallback  extends ResponseParser{

  
  final ActivityApi activityApi;

  ActivityCollectCallback(ActivityApi activityApi, RequestCallback callback) {
    super(callback);
    this.activityApi = activityApi;
  }

  @Override
  protected Object parse(String raw) {
    int newStatus = -1;
    try {
      JSONObject json = new JSONObject(raw);
      newStatus = json.getInt("newStatus");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return newStatus;
  }

  
  

}
