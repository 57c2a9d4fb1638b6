/*
 * Builds a list of Reply objects for ProfileApi from pager.ll, each entry filled by Reply.fromJson
 * in array order.
 */
package com.gx.tjsq.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gx.tjsq.model.Reply;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

/**
 * 我的评论列表
 */
class MyDiscussListParser extends ResponseParser {

    final ProfileApi api;

    MyDiscussListParser(ProfileApi api, RequestCallback callback) {
        super(callback);

        this.api = api;
    }

    @Override
    protected Object parse(String str) {
        List<Reply> dataList = new ArrayList<>();

        try {
            JSONObject jo = new JSONObject(str);
            // No pager object means no loop and an empty list; a pager lacking ll throws and the
            // catch returns the list as it stands.
            JSONObject pagar = jo.optJSONObject("pager");
            if (pagar != null) {
                JSONArray ja = pagar.getJSONArray("ll");
                int length = ja.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jo2 = ja.getJSONObject(i);
                    Reply msg = new Reply();
                    msg.fromJson(jo2);

                    dataList.add(msg);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On failure the caller gets whatever entries were parsed before it, never null.
        return dataList;
    }
}
