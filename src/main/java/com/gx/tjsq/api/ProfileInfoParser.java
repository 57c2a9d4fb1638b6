/*
 * Parses the whole response object into one UserInfo through UserInfo.parseJson.
 */
package com.gx.tjsq.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.gx.tjsq.model.UserInfo;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

/**
 * 用户信息
 */
class ProfileInfoParser extends ResponseParser {

    final ProfileApi api;

    ProfileInfoParser(ProfileApi api, RequestCallback callback) {
        super(callback);

        this.api = api;
    }

    @Override
    protected Object parse(String str) {
        UserInfo info = new UserInfo();
        try {
            JSONObject jo = new JSONObject(str);
            info.parseJson(jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A UserInfo is returned even when the text fails to parse, left as its constructor made
        // it, so callers get no null here.
        return info;
    }
}
