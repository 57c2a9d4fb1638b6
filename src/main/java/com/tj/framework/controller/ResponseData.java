/*
 * Holds the three fields of a server reply, read from a JSON object: statusCode, message and data.
 * data is kept as a raw string for a later parser.
 */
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
        // Integer.MIN_VALUE marks a missing status; it stays when parse gets null or the key is
        // absent or not numeric.
        statusCode = Integer.MIN_VALUE;
        message = "";
    }

    protected void parse(JSONObject rsp) {
        if (rsp != null) {
            try {
                statusCode = rsp.optInt("statusCode", Integer.MIN_VALUE);
                // An absent or null data stays null, and the parser is then skipped.
                data = rsp.isNull("data") ? null : rsp.getString("data");
                message = rsp.optString("message");
            } catch (JSONException e) {
                // If getString throws, statusCode is already set but message keeps its empty
                // default.
                e.printStackTrace();
            }
        }
    }
}
