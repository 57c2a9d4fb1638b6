/*
 * Lists UserInfo rows through ItemViewHolder and holds the state its holders and click listeners
 * share: the display mode, the expanded flag, whether badges show, the UserApi helper, the
 * activity and the entry click listener. setItems swaps the list and mode together without
 * notifying.
 */
package com.gx.tjsq.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gx.tjsq.R;
import com.gx.tjsq.api.UserApi;

import java.util.List;

public class ItemsAdapter extends RecyclerView.Adapter {

    private List items;
    /**
     * Badge mode read by ItemViewHolder.bind: values 1 and 2 choose the badge image, and other
     * values leave it unchanged.
     */
    byte mode = 0;
    boolean expanded = false;
    boolean showButton = true;
    UserApi helper;
    Activity activity;
    OnEntryClickListener clickListener;

    public ItemsAdapter(Activity activity) {
        this(activity, true);
    }

    public ItemsAdapter(Activity activity, boolean showButton) {
        this.activity = activity;
        this.showButton = showButton;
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
        // createHolder only builds ItemViewHolder, so this cast holds for every row.
        bindHolder((ItemViewHolder) holder, position);
    }

    public void setClickListener(OnEntryClickListener listener) {
        this.clickListener = listener;
    }

    public void bindHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setItems(List items, byte mode) {
        this.items = items;
        this.mode = mode;
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_list_view, parent, false);
        ItemViewHolder holder = new ItemViewHolder(this, view);
        return holder;
    }

}
