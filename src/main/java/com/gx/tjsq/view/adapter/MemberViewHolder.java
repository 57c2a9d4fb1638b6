/*
 * Holds the name and value text views of one member row. They are looked up once when the row is
 * created, so MemberAdapter can set them directly.
 */
package com.gx.tjsq.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gx.tjsq.R;

class MemberViewHolder extends RecyclerView.ViewHolder {
    final MemberAdapter owner;

    TextView nameView;
    TextView valueView;

    public MemberViewHolder(MemberAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        nameView = (TextView)itemView.findViewById(R.id.member_name);
        valueView = (TextView)itemView.findViewById(R.id.value);
    }

}
