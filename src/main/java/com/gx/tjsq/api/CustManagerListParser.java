/*
 * Builds a list of UserInfo from the top-level mgrlist array of the response, each entry filled by
 * UserInfo.parseJson in array order.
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
 * 客户经理列表
 */
class CustManagerListParser extends ResponseParser {

    final ProfileApi api;

    CustManagerListParser(ProfileApi api, RequestCallback callback) {
        super(callback);

        this.api = api;
    }

    @Override
    protected Object parse(String str) {
        List<UserInfo> dataList = new ArrayList<>();

        try {
            JSONObject jo = new JSONObject(str);
            if (jo != null) {
                // getJSONArray throws when mgrlist is missing or not an array; the catch below
                // then yields an empty list, since nothing was added yet.
                JSONArray ja = jo.getJSONArray("mgrlist");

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

        // On a failure partway through the array the list keeps what was parsed: a bad fourth
        // entry returns the first three.
        return dataList;
    }
}
