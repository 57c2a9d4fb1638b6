/*
 * User profile model built from a JSON object by parseJson and read through getters, for example
 * by UserInfoCallback. Most keys are read with opt getters, so a missing key becomes 0, false or
 * an empty string instead of an error. The label list arrives as a JSON array encoded in a string
 * and is joined into one space-separated string. getViewType returns the fixed value 11 for the
 * ListItem interface.
 */
package com.gx.tjsq.model;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements ListItem {

    private long id;

    private String username;

    private String password;

    private Integer sex;

    private String phone;

    private String email;

    private String mobile;

    private String idCard;

    private String signature;

    private Integer mpUserId;

    private String headimgUrl;

    private String nickname;

    private Integer role;

    private String ticketCode;

    private Integer label;

    private Integer grade;

    private String company;

    private String position;

    private Integer status;

    private int createTime;

    private int updateTime;

    private String qrcodeUrl;

    private String labelNames;

    private String cash;

    private String uuid;

    private String mgrName;

    private boolean follow;

    private boolean customer;

    private int followed;

    private int articleNum;

    private int ticketNum;
    /**认证实名*/
    private String realName;

    private String participant;

    @Override
    public int getViewType() {
        return 11;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUsername(String username) {
        // Trims surrounding whitespace; null stays null.
        this.username = username == null ? null : username.trim();
    }

    //解析json对象
    public void parseJson(JSONObject object) throws JSONException{

        // Only the labelName parsing below can throw JSONException; every other key is read with
        // an opt getter.
        this.id = object.optLong("id");
        this.username = object.optString("username");
        this.password = object.optString("password");
        // The boxed Integer fields receive optInt results, so after parsing they hold 0 for
        // missing keys, never null.
        this.sex = object.optInt("sex");
        this.phone = object.optString("phone");
        this.email = object.optString("email");
        this.idCard = object.optString("idCard");
        this.signature = object.optString("signature");
        this.mpUserId = object.optInt("mpUserId");
        // The avatar reads the lowercase key headimgurl and the manager name reads mgrname, while
        // most other keys are camelCase.
        this.headimgUrl = object.optString("headimgurl");
        this.nickname = object.optString("nickname");
        this.status = object.optInt("status");
        this.role = object.optInt("role");
        this.label = object.optInt("label");
        this.grade = object.optInt("grade");
        this.createTime =  object.optInt("createTime");
        this.updateTime = object.optInt("updateTime");
        this.company = object.optString("company");
        this.position = object.optString("position");
        this.qrcodeUrl =object.optString("qrcodeUrl");
        this.ticketCode = object.optString("ticketCode");
        // The flags come from the keys isFollow and isCustomer; a missing or non-boolean value
        // gives false.
        this.follow = object.optBoolean("isFollow");
        this.customer = object.optBoolean("isCustomer");
        this.articleNum = object.optInt("articleNum");
        this.ticketNum = object.optInt("ticketNum");
        this.followed = object.optInt("followed");
        this.realName = object.optString("realName");
        this.cash = object.optString("cash");
        this.uuid = object.optString("uuid");
        this.mgrName = object.optString("mgrname");
        // labelName must hold a JSON array in string form. A string that is not an array makes the
        // JSONArray constructor throw, which ends the parse before signature, participant and
        // mobile are handled.
        if(!TextUtils.isEmpty(object.optString("labelName"))){
            JSONArray jsonArray = new JSONArray(object.optString("labelName"));
            String str = "";
            // Each element gets a leading space, so ["a","b"] builds " a b" and substring(1) drops
            // the first space to give "a b".
            for (int i = 0; i < jsonArray.length(); i++) {
                str +=  " "+jsonArray.get(i).toString();
            }
            // An empty array leaves str empty, so labelNames keeps its previous value.
            if(!TextUtils.isEmpty(str)){
                this.labelNames = str.substring(1,str.length());
            }
        }
        //signature = "null" 标识没签名
        if("null".equals(signature) || signature==null){
            signature = "暂无简介";
        }

        // These two keys are the only ones read by Chinese names rather than English ones.
        this.participant = object.optString("参加人");
        this.mobile = object.optString("手机号码");
    }


    public String getMobile() {
        return mobile;
    }

    public String getParticipant() {
        return participant;
    }

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Returns the value parsed from the headimgurl key.
     */
    public String getAvatarUrl() {
        return headimgUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLabelNames() {
        return labelNames;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isCustomer() {
        return customer;
    }

    public int getFollowed() {
        return followed;
    }

    public String getRealName() {
        return realName;
    }

    public String getMgrName() {
        return mgrName;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public int getTicketNum() {
        return ticketNum;
    }
}
