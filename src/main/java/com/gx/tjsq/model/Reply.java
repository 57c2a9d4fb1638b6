/*
 * A reply to a post, parsed from server JSON and shown as list row type 10. Besides its own
 * fields, it records who was replied to and may embed the Article it belongs to, parsed with
 * Article.fromJson.
 */
package com.gx.tjsq.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Reply implements ListItem {
    private long id;
    private long articleId; //帖子ID
    private long userId;
    private String userNickName;
    private String userHeadImg;
    private long parentId;
    private String content;
    private int essence; //是否精华
    private int status;
    private long updateTime;
    /**
     * Sequence value copied from "seq"; 0 when the key is absent.
     */
    private int seq;
    private long replyUserId; //被评论人的ID
    private String replyUserNickName;  //被评论人的名称
    private int hadPraise;  //当前用户是否点过赞
    private Article article;
    private int praiseCount;
    private boolean myDiscuss;  //是否是评论我的评论

    /**
     * Same row type as PraiseMessage, so both share one row layout.
     */
    @Override
    public int getViewType() {
        return 10;
    }

    public Reply() {
    }

    /**
     * Scalar keys use opt lookups, so missing values give 0, false or empty text. Exceptions can
     * only come from the nested Article parsing, for example from a labelName string that is not a
     * JSON array.
     */
    public void fromJson(JSONObject jo) throws JSONException {
        articleId = jo.optLong("articleId");
        content = jo.optString("content");
        id = jo.optLong("id");
        essence = jo.optInt("isEssence");
        parentId = jo.optLong("parentId");
        status = jo.optInt("status");
        updateTime = jo.optLong("updateTime");
        userId = jo.optLong("userId");
        userNickName = jo.optString("userNickName");
        userHeadImg = jo.optString("userHeadImg");
        myDiscuss = jo.optBoolean("isMyDiscuss");
        // hadPraise and praiseCount are kept as the server's integers, and both are 0 when
        // missing.
        hadPraise = jo.optInt("hadPraise");
        praiseCount = jo.optInt("praiseCount");
        seq = jo.optInt("seq");
        replyUserId = jo.optLong("replyUserId");
        replyUserNickName = jo.optString("replyUserNickName");

        // article stays null when the key is missing or is not an object, so getArticle callers
        // need a null check.
        JSONObject articleJO = jo.optJSONObject("article");
        if(articleJO != null && articleJO != null) {
            Article article = new Article();
            article.fromJson(articleJO);
            this.article = article;
        }
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public int getHadPraise() {
        return hadPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public Article getArticle() {
        return article;
    }
}
