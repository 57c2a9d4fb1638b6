/*
 * A Serializable pair of raw lists, the main items and a separate extras list. Both are set and
 * read through plain accessors and are null until set.
 */
package com.gx.tjsq.model;

import java.io.Serializable;
import java.util.List;

public class ListContainer implements Serializable {
    List items;
    List extras;

    public ListContainer() {
    }

    public List getItems() {
        return this.items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public List getExtras() {
        return this.extras;
    }

    public void setExtras(List extras) {
        this.extras = extras;
    }
}
