/*
 * Holds one activity's details plus its ticket holders, filled from a server JSON object by
 * fromJson. Scalar fields fall back to 0 or an empty string when their keys are missing. Each
 * object in the "users" array becomes a Ticket.
 */
package com.gx.tjsq.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTickets {
    private int activityType;
    /**
     * A raw list of Ticket objects; it stays null until fromJson sees a "users" array.
     */
    private List users;
    private long id;
    private String location;
    private String xiaoxinQrcodes;
    private long activityTime;
    private String activityStatus;

    public ActivityTickets() {
    }

    public long getActivityTime() {
        return this.activityTime;
    }

    public void fromJson(JSONObject jo) throws JSONException {
        activityType = jo.optInt("activityType");
        id = jo.optLong("id");
        location = jo.optString("location");
        xiaoxinQrcodes = jo.optString("xiaoxinQrcodes");
        activityTime = jo.optLong("activityTime");
        activityStatus = jo.optString("activityStatus");

        // Non-object entries are skipped. When "users" is absent, the previous users value is
        // kept, so an empty array gives an empty list but a missing key leaves the value
        // unchanged.
        List ticketList = new ArrayList();
        JSONArray ticketArrary = jo.optJSONArray("users");
        if (ticketArrary != null) {
            for (int i = 0, len = ticketArrary.length(); i < len; i++) {
                JSONObject awardObject = ticketArrary.optJSONObject(i);
                if (awardObject != null) {
                    Ticket ticket = new Ticket();
                    ticket.fromJson(awardObject);
                    ticketList.add(ticket);
                }
            }
            users = ticketList;
        }
    }

    public int getActivityType() {
        return activityType;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getLocation() {
        return location;
    }

    public String getXiaoxinQrcodes() {
        return xiaoxinQrcodes;
    }

    public List getUsers() {
        return users;
    }
}
