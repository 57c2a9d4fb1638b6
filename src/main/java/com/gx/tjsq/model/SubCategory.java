/*
 * Sub-category model read from one JSON object with the opt getters, so each missing key yields 0
 * for the numeric fields and an empty string for the name.
 */
package com.gx.tjsq.model;

import java.io.Serializable;

import org.json.JSONObject;

public class SubCategory implements Serializable {

    private long id;

    private long userId;

    /**
     * 分类名称
     */
    private String name;

    /**
     * 分类编号
     */
    private int code;

    /**
     * 父分类ID
     */
    private long parentId;

    public String getName() {
        return name;
    }


    public void parseJson(JSONObject object){
        this.id = object.optLong("id");
        this.userId = object.optLong("userId");
        this.name = object.optString("name");
        this.code = object.optInt("code");
        this.parentId = object.optLong("parentId");
    }
}
