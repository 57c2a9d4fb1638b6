/*
 * A notification that someone praised a post, shown as list row type 10 and parsed from server
 * JSON.
 */
package com.gx.tjsq.model;

import org.json.JSONObject;

public class PraiseMessage implements ListItem {
    private long receiverId;
    private long senderId;
    private String username;
    private long createTime;
    private String content;
    private String headImgUrl;
    private Article article;

    @Override
    public int getViewType() {
        return 10;
    }

    public PraiseMessage() {
    }

    /**
     * The keys "receivedid" and "sendid" fill receiverId and senderId. Missing numbers give 0 and
     * missing strings give empty text.
     */
    public void fromJson(JSONObject jo) {
        receiverId = jo.optLong("receivedid");
        senderId = jo.optLong("sendid");
        content = jo.optString("content");
        createTime = jo.optLong("createTime");
        username = jo.optString("username");
        headImgUrl = jo.optString("headimgurl");

        // Only a stub Article is built, with its id from "articleId" and its content from "title".
        // Every other Article field keeps its default.
        Article article = new Article();
        article.setId(jo.optLong("articleId"));
        article.setContent(jo.optString("title"));
        this.article = article;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public Article getArticle() {
        return article;
    }
}
