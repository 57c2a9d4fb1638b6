/*
 * The result of a file upload as reported by the server: original name, title, type, size, URL and
 * a state text, all filled by fromJson.
 */
package com.gx.tjsq.model;

import org.json.JSONObject;

public class UploadResult {
    private String original;
    private String title;
    private String type;
    private int size;
    private String url;
    private String state;

    public UploadResult() {
    }

    public String getUrl() {
        return this.url;
    }

    public void fromJson(JSONObject jo) {
        this.original = jo.optString("original");
        this.title = jo.optString("title");
        this.type = jo.optString("type");
        // size is 0 when the key is missing or its value is not numeric.
        this.size = jo.optInt("size");
        this.url = jo.optString("url");
        this.state = jo.optString("state");
    }
}
