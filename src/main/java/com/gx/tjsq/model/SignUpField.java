/*
 * One field of an event sign-up form: a label and whether filling it is required, read from
 * "label" and "isFillForce".
 */
package com.gx.tjsq.model;

import java.io.Serializable;

import org.json.JSONObject;

public class SignUpField implements Serializable {
    private String label;
    private boolean fillForce;

    public SignUpField() {
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Missing keys give an empty label and false for the required flag.
     */
    public void fromJson(JSONObject jo) {
        this.label = jo.optString("label");
        this.fillForce = jo.optBoolean("isFillForce");
    }

    public boolean getFillForce() {
        return this.fillForce;
    }
}
