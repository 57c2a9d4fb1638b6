/*
 * A Serializable page snapshot holding a page number, a count and the item list. ArticleCache
 * writes and reads it whole, so every object in items must be Serializable for saving to succeed.
 */
package com.gx.tjsq.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PageInfo implements Serializable {
    int page;
    int count;
    ArrayList items;

    public int getPage() {
        return page;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList getItems() {
        return items;
    }
}
