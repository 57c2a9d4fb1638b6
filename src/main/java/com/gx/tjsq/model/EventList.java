/*
 * A row type 0 item that wraps the events of one list block. fromJson turns each object in the
 * "sortedList" array into an Event, in array order.
 */
package com.gx.tjsq.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventList implements ListItem {

    private List events;

    @Override
    public int getViewType() {
        return 0;
    }

    public EventList() {
    }

    public void fromJson(JSONObject jo) throws JSONException {
        List eventList = new ArrayList();
        JSONArray listArrray = jo.optJSONArray("sortedList");
        if (listArrray != null) {
            for (int i = 0, len = listArrray.length(); i < len; i++) {
                JSONObject awardObject = listArrray.optJSONObject(i);
                if (awardObject != null) {
                    Event activity = new Event();
                    activity.fromJson(awardObject);
                    eventList.add(activity);
                }
            }
            // events is set only when sortedList is present; otherwise it keeps its previous
            // value, null on a new instance. An empty array gives an empty list, and non-object
            // entries are skipped.
            events = eventList;
        }
    }

    public List getEvents() {
        return events;
    }
}
