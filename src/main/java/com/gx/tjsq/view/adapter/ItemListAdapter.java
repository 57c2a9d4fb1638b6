/*
 * Lists the events of an EventList; each row is bound to its Event and is clickable through
 * ItemClickListener to the adapter's OnItemSelectedListener. The first row uses an image-and-title
 * layout, and every later row uses a single-text layout.
 */
package com.gx.tjsq.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gx.tjsq.R;
import com.gx.tjsq.model.EventList;
import com.gx.tjsq.view.holder.SimpleTextHolder;
import com.gx.tjsq.view.holder.TitleImageViewHolder;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter {

    List items;
    OnItemSelectedListener listener;

    public ItemListAdapter(EventList eventlist) {
        // A null event list makes getItemCount return zero.
        this.items = eventlist.getEvents();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position itself is the view type, so only position 0 gets type 0 and every other
        // position falls to the default branch of createHolder. Each position also has its own
        // type for recycling purposes.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
        // A new listener on each bind captures the current position and replaces the one left from
        // the holder's previous binding.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new TitleImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_title_image,
                        parent, false));
                break;
            default:
                holder = new SimpleTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_single_text_view,
                        parent, false));
                break;
        }

        return holder;
    }

}
