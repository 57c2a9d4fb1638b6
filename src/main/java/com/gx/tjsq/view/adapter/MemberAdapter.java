/*
 * Nested list adapter for event members. Each element is a Ticket whose detail user supplies a
 * participant name and a mobile number for one row.
 */
package com.gx.tjsq.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gx.tjsq.R;
import com.gx.tjsq.model.Ticket;
import com.gx.tjsq.model.UserInfo;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter {

    private Context context;
    private List items;

    public MemberAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MemberViewHolder) holder, position);
    }

    public void bindHolder(MemberViewHolder holder, int position) {
        // Every element must be a Ticket, because the cast is unconditional.
        UserInfo user = ((Ticket) items.get(position)).getDetail();
        // A ticket without detail empties the row, so a recycled row drops its previous text.
        if (user != null) {
            // Concatenating with an empty string turns a null field into the text "null" and a
            // number into its digits.
            holder.nameView.setText("" + user.getParticipant());
            holder.valueView.setText("" + user.getMobile());
        } else {
            holder.nameView.setText("");
            holder.valueView.setText("");
        }
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    public MemberViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_member_info, parent, false));
    }

}
