/*
 * Converts a paged response into PraiseMessage objects, taken from the ll array in pager and
 * filled by PraiseMessage.fromJson in array order.
 */
package com.gx.tjsq.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gx.tjsq.model.PraiseMessage;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

/**
 * 点赞列表
 */
class PraiseListParser extends ResponseParser {

    final SocialApi api;

    PraiseListParser(SocialApi api, RequestCallback callback) {
        super(callback);

        this.api = api;
    }

    @Override
    protected Object parse(String str) {
        List<PraiseMessage> dataList = new ArrayList<>();

        try {
            JSONObject jo = new JSONObject(str);
            // If pager is absent the result is simply an empty list; the same holds when the text
            // isn't valid JSON.
            JSONObject pagar = jo.optJSONObject("pager");
            if (pagar != null) {
                JSONArray ja = pagar.getJSONArray("ll");
                int length = ja.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jo2 = ja.getJSONObject(i);
                    PraiseMessage msg = new PraiseMessage();
                    msg.fromJson(jo2);

                    dataList.add(msg);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A failure partway keeps prior entries, e.g. an invalid item at index 1 returns only item
        // 0.
        return dataList;
    }
}
