/*
 * A post model parsed from a server JSON object and shown as list row type 1. fromJson copies flat
 * fields with opt defaults, joins a label array into one space-separated string, and turns each
 * key of every "atOthers" object into a UserInfo. The id, content, praise flag and count also have
 * setters; PraiseMessage uses the id and content setters to build a partial Article.
 */
package com.gx.tjsq.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gx.tjsq.util.JsonUtils;

public class Article implements ListItem {
    private long id;
    private int contentType;
    private int type;
    private long userId;
    private String imgs;
    private String title;
    private int praiseCount;
    private int discussCount;
    private int collectCount;
    private String content;
    private String contentExt;
    private List plainContent;
    private List plainContentExt;
    private String nickname;
    private String headImgUrl;
    private long createTime;
    private int hasPraise;  //是否点过赞
    private boolean lock;
    private boolean essence;
    private String labelText;
    private String cate;
    private String catename;
    private List atOthers;

    @Override
    public int getViewType() {
        return 1;
    }

    public Article() {

    }

    /**
     * PraiseMessage fills this with the "title" value when it builds its Article.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setHasPraise(int hasPraise) {
        this.hasPraise = hasPraise;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getHasPraise() {
        return hasPraise;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Flat fields use opt lookups, so missing keys give 0, false or an empty string instead of
     * throwing.
     */
    public void fromJson(JSONObject jo) throws JSONException {
        nickname = jo.optString("nickname");
        headImgUrl = jo.optString("headimgurl");
        collectCount = jo.optInt("collectCount");
        praiseCount = jo.optInt("praiseCount");
        discussCount = jo.optInt("discussCount");
        createTime = jo.optLong("createTime");
        title = jo.optString("title");
        content = jo.optString("content");
        id = jo.optLong("id");
        contentExt = jo.optString("contentExt");
        lock = jo.optBoolean("isLock");
        imgs = jo.optString("imgs");
        // isEssence arrives as a number. Only the value 1 counts as essence, so 0, 2 or a missing
        // key all give false.
        essence = jo.optInt("isEssence") == 1;
        type = jo.optInt("type");
        contentType = jo.optInt("contentType");
        // When a key is missing or is not an array, optJSONArray hands null to
        // JsonUtils.parseList.
        plainContent = JsonUtils.parseList(jo.optJSONArray("plainContent"));
        plainContentExt = JsonUtils.parseList(jo.optJSONArray("plainContentExt"));
        userId = jo.optLong("userId");
        hasPraise = jo.optInt("hasPraise");
        cate = jo.optString("cate");
        catename = jo.optString("catename");
        // labelName holds a JSON array encoded as a string, so it is parsed a second time. A
        // non-empty string that is not a JSON array makes the constructor throw JSONException out
        // of fromJson.
        if (!TextUtils.isEmpty(jo.optString("labelName"))) {

            JSONArray jsonArray = new JSONArray(jo.optString("labelName"));
            String label = "";
            for (int i = 0; i < jsonArray.length(); ++i) {
                // Each element is prefixed with a space. For example, ["news","local"] builds "
                // news local".
                label = label + " " + jsonArray.get(i).toString();
            }
            // An empty array leaves label empty, so labelText keeps its old value, which is null
            // for a new Article.
            if (!TextUtils.isEmpty(label)) {
                // Drops the leading space, so " news local" is stored as "news local".
                labelText = label.substring(1, label.length());
            }
        }
        // Each atOthers element is an object mapping names to numeric ids. For example,
        // {"u1":12,"u2":34} yields two UserInfo entries, (u1, 12) and (u2, 34).
        JSONArray pubArray = jo.optJSONArray("atOthers");
        List atOthers = new ArrayList();
        if (pubArray != null) {
            for (int i = 0, len = pubArray.length(); i < len; i++) {
                JSONObject awardObject = pubArray.optJSONObject(i);
                if (awardObject != null) {
                    Iterator<String> iterator = awardObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        UserInfo userInfo = new UserInfo();
                        userInfo.setUsername(key);
                        // getLong throws JSONException when a value is not numeric, which aborts
                        // the rest of fromJson.
                        userInfo.setId(awardObject.getLong(key));
                        atOthers.add(userInfo);
                    }
                }
            }
            // Assigned only when the array exists, so a missing key leaves atOthers null on a new
            // Article.
            this.atOthers = atOthers;
        }
    }

    public List getPlainContent() {
        return this.plainContent;
    }

    public List getPlainContentExt() {
        return plainContentExt;
    }

    public String getTitle() {
        return this.title;
    }

    public String getImgs() {
        return imgs;
    }

    public boolean getLock() {
        return this.lock;
    }

    public long getId() {
        return this.id;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getDiscussCount() {
        return this.discussCount;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getPraiseCount() {
        return this.praiseCount;
    }

    public String getHeadImgUrl() {
        return this.headImgUrl;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public long getUserId() {
        return userId;
    }

    public boolean getEssence() {
        return essence;
    }

    public String getLabelText() {
        return labelText;
    }

    public String getCate() {
        return cate;
    }

    public String getCatename() {
        return catename;
    }

    public List getAtOthers() {
        return atOthers;
    }
}
