/*
 * Adapter for an event's ticket screen whose layout depends on header.getActivityType(). For type
 * 1 it shows exactly two rows: a group image row and the detail footer. For any other type it
 * shows one TicketViewHolder per element of the header's user list, followed by the footer. The
 * header row and the footer both bind the ActivityTickets header itself.
 */
package com.gx.tjsq.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gx.tjsq.R;
import com.gx.tjsq.model.ActivityTickets;
import com.gx.tjsq.model.Event;

import java.util.List;

public class GroupDetailAdapter extends RecyclerView.Adapter {

    private List items;
    private Event event;
    private ActivityTickets header;
    private int type;

    public GroupDetailAdapter(ActivityTickets header, Event event) {
        this.event = event;
        this.header = header;
        // The type and the user list are read once here, so the header passed in must not be null.
        type = header.getActivityType();
        items = header.getUsers();
    }

    @Override
    public int getItemCount() {
        if (type == 1) {
            return 2;
        } else {
            // A null list gives zero rows, so the footer disappears too. With 3 users there are 4
            // rows.
            return items == null ? 0 : items.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the last row is always the detail footer
        if (type == 1) {
            return position == 0 ? 0 : 2;
        } else {
            // With 3 users getItemCount is 4, so positions 0 to 2 are tickets (type 1) and
            // position 3 is the footer (type 2).
            return position < getItemCount() - 1 ? 1 : 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                holder.bind(header);
                break;
            case 1:
                // Ticket rows index items directly because no header row comes before them.
                holder.bind(items.get(position));
                break;
            case 2:
                holder.bind(header);
                break;
        }
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new GroupViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_image, parent, false));
                break;
            case 1:
                holder = new TicketViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_image, parent, false));
                break;
            case 2:
                // The footer holder receives the header, list and event when it is created, so it
                // shows the data given to this adapter's constructor.
                holder = new GroupDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_group_detail, parent, false), header, items, event);
                break;
        }
        return holder;
    }

}
