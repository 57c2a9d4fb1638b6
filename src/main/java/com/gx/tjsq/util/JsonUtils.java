package com.gx.tjsq.util;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /**
     * The array's elements as strings; empty for a null array.
     */
    public static List<String> parseList(JSONArray array) {
        List<String> list = new ArrayList<String>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }
}
