package com.gx.tjsq.model;

import java.io.Serializable;

/**
 * Serializable so items can sit in a PageInfo written to the cache file.
 */
public interface ListItem extends Serializable {


    /**
     * Row type key: Article 1, Event 5, EventList 0, and Reply and PraiseMessage both 10.
     */
    int getViewType();
}
