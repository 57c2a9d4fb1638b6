package com.tj.framework.controller;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseData {
    final BaseController owner;

    public int statusCode;

    public String message;

    public String data;

    protected ResponseData(BaseController controller) {
        owner = controller;
        // Integer.MIN_VALUE marks a status that was never read.
        statusCode = Integer.MIN_VALUE;
        message = "";
    }

    protected void parse(JSONObject rsp) {
        if (rsp != null) {
            try {
                statusCode = rsp.optInt("statusCode", Integer.MIN_VALUE);
                // Throws when data is absent. statusCode is already set then, and message stays
                // empty.
                data = rsp.getString("data");
                message = rsp.optString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
