/*
 * Turns a paged response into a list of UserInfo, reading the ll array under pager and filling
 * each entry through UserInfo.parseJson in order.
 */
package com.gx.tjsq.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gx.tjsq.model.UserInfo;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

/**
 * 粉丝列表
 */
class FollowerListParser extends ResponseParser {

    final ProfileApi api;

    FollowerListParser(ProfileApi api, RequestCallback callback) {
        super(callback);

        this.api = api;
    }

    @Override
    protected Object parse(String str) {
        List<UserInfo> dataList = new ArrayList<>();

        try {
            JSONObject jo = new JSONObject(str);
            JSONObject pagar = jo.optJSONObject("pager");
            if (pagar != null) {
                // A pager without an ll array throws here; the catch returns the still-empty list.
                JSONArray ja = pagar.getJSONArray("ll");

                int length = ja.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jo2 = ja.getJSONObject(i);
                    UserInfo info = new UserInfo();
                    info.parseJson(jo2);

                    dataList.add(info);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The returned list is not null; text that doesn't parse as JSON also ends as an empty
        // list.
        return dataList;
    }
}
