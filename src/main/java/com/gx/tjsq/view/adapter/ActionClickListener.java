/*
 * Click handler for a user row's badge: whatever the owning adapter's expanded flag holds, it asks
 * the adapter's shared UserApi helper to follow the row's user, and reports through a
 * ToggleCallback bound to the holder.
 */
package com.gx.tjsq.view.adapter;

import android.view.View;

import com.gx.tjsq.model.UserInfo;

class ActionClickListener implements View.OnClickListener {
    final ItemViewHolder holder;
    final UserInfo entry;

    ActionClickListener(ItemViewHolder holder, UserInfo entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        if(holder.owner.expanded){
            holder.owner.helper.followUser(new ToggleCallback(holder), entry.getId());
        }else{
            holder.owner.helper.followUser(new ToggleCallback(holder), entry.getId());
        }
        
    }
}
