/*
 * Category model filled from one JSON object, with its nested subList entries parsed into
 * SubCategory items.
 */
package com.gx.tjsq.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Category implements Serializable {


    /**
     * id
     */
    private long id;

    /**
     * 分类名称
     */
    private String name;

    /**
     * 父分类ID
     */
    private long parentId;

    private List subList;


    public String getName() {
        return name;
    }


    public void parseJson(JSONObject object){
        this.id = object.optLong("id");
        this.name = object.optString("name");
        this.parentId = object.optLong("parentId");
        // Missing keys fall back to 0 from optLong and an empty string from optString instead of
        // throwing.
        List<SubCategory> subList = new ArrayList<>();
        //解析 子分类
        JSONArray array = object.optJSONArray("subList");
        // Without a subList array the field keeps its previous value. Null array elements are
        // skipped, so a three-element array with one null yields two sub-categories.
        if(array!=null){
            int len = array.length();
            for (int i=0;i<len;i++){
                JSONObject articleObj = array.optJSONObject(i);
                if(articleObj!=null){
                    SubCategory subCategory = new SubCategory();
                    subCategory.parseJson(articleObj);
                    subList.add(subCategory);
                }
            }
            this.subList = subList;
        }
    }
}
