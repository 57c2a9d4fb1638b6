/*
 * A plain result holder with a total count starting at 0, a records list and a message text.
 */
package com.gx.tjsq.model;

import java.util.List;

public class PagedResult {
    public int total = 0;
    public List records;
    public String message;

    public PagedResult() {
    }
}
