/*
 * A comment on a post, filled from server JSON. The nested "reply" object, when present, is parsed
 * into a Reply, which may in turn carry its own Article.
 */
package com.gx.tjsq.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Comment {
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
    private int seq;
    private Reply reply;
    private int hadPraise;
    private int praiseCount;
    private boolean myDiscuss;  //是否是评论我的评论

    public Comment() {
    }

    /**
     * Every scalar key uses an opt lookup, so missing values become 0, false or empty text.
     * Exceptions can only come from the nested Reply parsing.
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
        hadPraise = jo.optInt("hadPraise");
        praiseCount = jo.optInt("praiseCount");
        seq = jo.optInt("seq");

        // reply stays null when the key is absent or is not an object, so any reader of it must
        // handle null.
        JSONObject reply = jo.optJSONObject("reply");
        if (reply != null && reply != null) {
            Reply articleReply = new Reply();
            articleReply.fromJson(reply);
            this.reply = articleReply;
        }
    }
}
