/*
 * An event model parsed from server JSON and shown as list row type 5. fromJson reads flat fields
 * with opt defaults and normalises location and guest to empty text. It also builds three nested
 * lists: plainContent through JsonUtils, locationMapDetail as Location objects and signUpFields as
 * SignUpField objects. The three lists behave differently when their key is missing, so null
 * checks on the getters must match each one.
 */
package com.gx.tjsq.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gx.tjsq.util.JsonUtils;

public class Event implements ListItem {
    private long id;
    private int contentType;
    private String imgs;
    private String title;
    /**
     * Stays null until fromJson finds a plainContent array.
     */
    private List plainContent;
    private String location;
    private long startTime;
    private long endTime;
    private int fee;
    private int feeSource;
    private String guest;
    private String sponsor;

    //活动报名
    private int memberIn;
    private int signUpMemberCount;
    private int signUpStatus;
    private int signUp;  //是否报名
    /**
     * Always a list after a completed fromJson; it is empty when no signUpFields array came in.
     */
    private List signUpFields;
    private boolean hasSignUpPermission;
    private String cate;

    private int hasCollect;  //是否收藏
    private int hasPraise;
    private int praiseCount;
    private int includeId;
    private int seq;
    private int targetId;
    private int maxMember; //活动人数
    private long updateTime;
    private int groupId;  //群组ID
    /**
     * Location entries from locationMapDetail; null until fromJson finds that array.
     */
    private List locationMapDetail;

    @Override
    public int getViewType() {
        return 5;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Event() {
    }

    /**
     * The signUpFields loop can throw, and because it runs last, the scalar fields and the earlier
     * lists are already set when it does.
     */
    public void fromJson(JSONObject jo) throws JSONException {
        contentType = jo.optInt("contentType");
        groupId = jo.optInt("groupId");
        id = jo.optLong("id");
        imgs = jo.optString("imgs");
        includeId = jo.optInt("includeId");
        seq = jo.optInt("seq");
        targetId = jo.optInt("targetId");
        title = jo.optString("title");
        updateTime = jo.optLong("updateTime");

        // A value that comes back as null, or as the text "null" (as a JSON null can), is replaced
        // by an empty string. An address such as "Hall A" passes through unchanged.
        location = jo.optString("location") == null || "null".equals(jo.optString("location")) ? "" : jo.optString("location");
        maxMember = jo.optInt("maxMember");
        startTime = jo.optLong("startTime");
        endTime = jo.optLong("endTime");
        memberIn = jo.optInt("memberIn");
        fee = jo.optInt("fee");
        feeSource = jo.optInt("feeSource");
        // Uses the same normalisation as location; sponsor on the next line is not normalised.
        guest = jo.optString("guest") == null || "null".equals(jo.optString("guest")) ? "" : jo.optString("guest");
        sponsor = jo.optString("sponsor");
        hasCollect = jo.optInt("hasCollect");
        hasPraise = jo.optInt("hasPraise");
        praiseCount = jo.optInt("praiseCount");
        cate = jo.optString("cate");
        hasSignUpPermission = jo.optBoolean("hasSignUpPermission");
        // isSignUp is kept as the server's integer rather than turned into a boolean.
        signUp = jo.optInt("isSignUp");
        signUpMemberCount = jo.optInt("signUpMemberCount");
        signUpStatus = jo.optInt("signUpStatus");

        // Both lists are created up front. locationMapDetailList is stored only when its array
        // exists, while signUpFieldList is assigned in every case.
        List locationMapDetailList = new ArrayList();
        List signUpFieldList = new ArrayList();
        JSONArray plainContentArray = jo.optJSONArray("plainContent");
        JSONArray locationMapDetailArray = jo.optJSONArray("locationMapDetail");
        JSONArray signUpFieldArray = jo.optJSONArray("signUpFields");
        if (plainContentArray != null) {
            // plainContent is replaced only when the array is present, so a reused Event keeps its
            // earlier content.
            plainContent = JsonUtils.parseList(plainContentArray);
        }
        if (locationMapDetailArray != null) {
            for (int i = 0, len = locationMapDetailArray.length(); i < len; i++) {
                JSONObject awardObject = locationMapDetailArray.optJSONObject(i);
                // Non-object entries in locationMapDetail are skipped.
                if (awardObject != null) {
                    Location locationMapDetail = new Location();
                    locationMapDetail.fromJson(awardObject);
                    locationMapDetailList.add(locationMapDetail);
                }
            }
            this.locationMapDetail = locationMapDetailList;
        }
        if(signUpFieldArray != null) {
            for(int i = 0; i < signUpFieldArray.length(); ++i) {
                // Unlike the loop above, every entry is cast to JSONObject. A non-object element,
                // such as a string or a JSON null, makes the cast throw ClassCastException, which
                // is not a JSONException.
                JSONObject signUpFieldObj = (JSONObject)signUpFieldArray.get(i);
                SignUpField signUpField = new SignUpField();
                signUpField.fromJson(signUpFieldObj);
                signUpFieldList.add(signUpField);
            }
        }
        // Assigned outside the if, so signUpFields is an empty list rather than null after any
        // completed fromJson.
        this.signUpFields = signUpFieldList;
    }

    public int getSignUpMemberCount() {
        return signUpMemberCount;
    }

    public int getSignUpStatus() {
        return signUpStatus;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getHasPraise() {
        return hasPraise;
    }

    public List getLocationMapDetail() {
        return locationMapDetail;
    }

    public int getContentType() {
        return contentType;
    }

    public long getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getTitle() {
        return title;
    }

    public List getPlainContent() {
        return plainContent;
    }

    public String getLocation() {
        return location;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFee() {
        return fee;
    }

    public String getGuest() {
        return guest;
    }

    public String getSponsor() {
        return sponsor;
    }

    public int getSignUp() {
        return signUp;
    }

    public List getSignUpFields() {
        return signUpFields;
    }

    public boolean getHasSignUpPermission() {
        return hasSignUpPermission;
    }

    public String getCate() {
        return cate;
    }

    public int getFeeSource() {
        return feeSource;
    }
}
