/*
 * Receives the Event of a clicked ItemListAdapter row through ItemClickListener.
 */
package com.gx.tjsq.view.adapter;

import com.gx.tjsq.model.Event;

public interface OnItemSelectedListener {
    public void onItemSelected(Event entry);
}
