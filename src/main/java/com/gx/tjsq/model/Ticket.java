/*
 * One ticket of an activity participant, parsed from JSON with its QR code URL, code, status and
 * an optional UserInfo detail.
 */
package com.gx.tjsq.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动报名者
 */

public class Ticket {
    private String qrcodeUrl;
    private String ticketCode;
    private String ticketStatus;
    private UserInfo detail;

    public Ticket() {
    }

    public String getQrcodeUrl() {
        return this.qrcodeUrl;
    }

    /**
     * Missing string keys give empty text rather than null.
     */
    public void fromJson(JSONObject jo) throws JSONException {
        qrcodeUrl = jo.optString("qrcodeUrl");
        ticketCode = jo.optString("ticketCode");
        ticketStatus = jo.optString("ticketStatus");
        // detail stays null when the key is missing or is not an object; otherwise
        // UserInfo.parseJson fills it.
        JSONObject detail = jo.optJSONObject("detail");
        if (detail != null) {
            UserInfo user = new UserInfo();
            user.parseJson(detail);
            this.detail = user;
        }
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public UserInfo getDetail() {
        return detail;
    }
}
