/*
 * Pulls the realName field out of a JSON response for AccountApi and returns it as a string.
 */
package com.gx.tjsq.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;
import com.tj.framework.util.EmptyUtils;

/**
 * 解析已实名人得姓名
 */
class RealNameParser extends ResponseParser {

    final AccountApi owner;

    RealNameParser(AccountApi owner, RequestCallback callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    protected Object parse(String str) {
        // This empty default stands when EmptyUtils judges the text empty, when it fails to parse,
        // or when realName is absent, since optString also yields an empty string.
        String realName = "";
        if (!EmptyUtils.isEmpty(str)) {
            try {
                JSONObject res = new JSONObject(str);
                realName = res.optString("realName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return realName;
    }
}
