/*
 * Row click handler that passes the row's UserInfo to the ItemsAdapter's OnEntryClickListener. The
 * listener is read at click time, so one set later still applies; with none set, the click does
 * nothing.
 */
package com.gx.tjsq.view.adapter;

import android.view.View;

import com.gx.tjsq.model.UserInfo;

class DetailClickListener implements View.OnClickListener {
    final ItemViewHolder holder;
    final UserInfo entry;

    DetailClickListener(ItemViewHolder holder, UserInfo entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.owner.clickListener != null) {
            this.holder.owner.clickListener.onEntryClick(entry);
        }
    }
}
