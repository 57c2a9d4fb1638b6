package com.gx.tjsq.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Coordinates are kept as the strings received, not parsed as numbers.
 */
public class Location implements Serializable {

    private String address;
    private String city;
    private String lng;
    private String keyword;
    private String lat;
    private String title;

    public Location() {
    }

    public String getLat() {
        return this.lat;
    }

    /**
     * Missing keys give empty strings, not null.
     */
    public void fromJson(JSONObject jo) {
        this.address = jo.optString("address");
        this.city = jo.optString("city");
        this.keyword = jo.optString("keyword");
        this.lat = jo.optString("lat");
        this.lng = jo.optString("lng");
        this.title = jo.optString("title");
    }

    public String getLng() {
        return this.lng;
    }
}
