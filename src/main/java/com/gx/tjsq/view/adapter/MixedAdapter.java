/*
 * Feed adapter that mixes two row kinds. Articles with content type 0 use the card layout via
 * NestedListHolder, and everything else uses the single-image layout.
 */
package com.gx.tjsq.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gx.tjsq.R;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.ListItem;
import com.gx.tjsq.view.holder.NestedListHolder;
import com.gx.tjsq.view.holder.SingleImageViewHolder;

import java.util.List;

public class MixedAdapter extends RecyclerView.Adapter {

    private List items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every element must be a ListItem. An Article with content type 0 gives 0; one with type
        // 2, or any element that is not an Article, gives 1.
        ListItem item = (ListItem) items.get(position);
        if (item instanceof Article && ((Article) item).getContentType() == 0) {
            return 0;
        } else {
            return 1;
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
        // A null list or an out-of-range position skips binding.
        if (items == null || items.size() <= position) {
            return;
        }
        holder.bind(items.get(position));
    }

    public void setItems(List items) {
        // Replaces the list without notifying, so notifyDataSetChanged must be called afterwards.
        this.items = items;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                // This card holder is built without a reply callback, unlike the cards in
                // GroupAdapter.
                holder = new NestedListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_card, parent, false));
                break;
            case 1:
                holder = new SingleImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_single, parent, false));
                break;
        }
        return holder;
    }
}
