/*
 * Row click handler for ItemListAdapter that looks up the Event at its captured position and
 * passes it to the adapter's OnItemSelectedListener, if one is set at click time.
 */
package com.gx.tjsq.view.adapter;

import android.view.View;

import com.gx.tjsq.model.Event;

class ItemClickListener implements View.OnClickListener {
    final ItemListAdapter adapter;
    final int position;

    ItemClickListener(ItemListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onItemSelected((Event) this.adapter.items.get(position));
    }
}
