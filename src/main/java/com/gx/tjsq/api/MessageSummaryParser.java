/*
 * Reads five counters from the message index response into a string map keyed by the same names as
 * the JSON fields.
 */
package com.gx.tjsq.api;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

/**
 * 消息首页
 */
class MessageSummaryParser extends ResponseParser {

    final SocialApi api;

    MessageSummaryParser(SocialApi api, RequestCallback callback) {
        super(callback);

        this.api = api;
    }

    @Override
    protected Object parse(String str) {
        HashMap<String, String> dataMap = new HashMap<>();

        try {
            JSONObject jo = new JSONObject(str);

            // optString yields an empty string for a missing key, so once the text parses all five
            // keys are present; if it fails to parse the map comes back empty.
            dataMap.put("discussarticle", jo.optString("discussarticle"));
            dataMap.put("fans", jo.optString("fans"));
            dataMap.put("newarticle", jo.optString("newarticle"));
            dataMap.put("praisearticle", jo.optString("praisearticle"));
            dataMap.put("replydiscuss", jo.optString("replydiscuss"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dataMap;
    }
}
