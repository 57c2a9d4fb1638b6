/*
 * Turns a paged response into a list of Article objects, taken from the ll array inside the pager
 * object and filled one by one through Article.fromJson in array order.
 */
package com.gx.tjsq.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gx.tjsq.model.Article;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

/**
 * 文章@me列表
 */
class ArticleAtMeListParser extends ResponseParser {

    final SocialApi api;

    ArticleAtMeListParser(SocialApi api, RequestCallback callback) {
        super(callback);

        this.api = api;
    }

    @Override
    protected Object parse(String str) {
        List<Article> dataList = new ArrayList<>();

        try {
            JSONObject jo = new JSONObject(str);
            // optJSONObject gives null when pager is missing or not an object, which leaves the
            // list empty instead of raising an error.
            JSONObject pagar = jo.optJSONObject("pager");
            if (pagar != null) {
                JSONArray ja = pagar.getJSONArray("ll");

                int length = ja.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jo2 = ja.getJSONObject(i);
                    Article info = new Article();
                    info.fromJson(jo2);

                    dataList.add(info);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Entries parsed before a failure are kept: if entry 3 is not an object, entries 0 to 2
        // are returned.
        return dataList;
    }
}
