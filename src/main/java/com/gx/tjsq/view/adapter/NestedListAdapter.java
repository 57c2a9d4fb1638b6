/*
 * Displays ListItem rows whose own getViewType picks the holder: type 0 gets a
 * NestedListViewHolder, and type 1 gets a NestedListHolder that receives the ReplyCallback. Both
 * inflate the same layout. setItems replaces the list without notifying.
 */
package com.gx.tjsq.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gx.tjsq.R;
import com.gx.tjsq.model.ListItem;
import com.gx.tjsq.view.holder.NestedListHolder;
import com.gx.tjsq.view.holder.NestedListViewHolder;
import com.gx.tjsq.view.holder.ReplyCallback;

import java.util.List;

public class NestedListAdapter extends RecyclerView.Adapter {

    private List items;
    private ReplyCallback callback;

    /**
     * Without a callback, type-1 holders are built with a null ReplyCallback.
     */
    public NestedListAdapter() {

    }

    public NestedListAdapter(ReplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every element must be a ListItem; any other type fails the cast here.
        return ((ListItem) items.get(position)).getViewType();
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
        // The bounds check skips binding when the list is null or too short, leaving the holder's
        // previous content.
        if (items != null && items.size() > position) {
            holder.bind(items.get(position));
        }
    }

    public void setItems(List items) {
        this.items = items;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // View types other than 0 and 1 return a null holder.
        BaseViewHolder holder = null;

        switch (viewType) {
            case 0:
                holder = new NestedListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_nested_list,
                        parent, false));
                break;
            case 1:
                holder = new NestedListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_nested_list,
                        parent, false), callback);
                break;
            default:
                break;
        }

        return holder;
    }

}
