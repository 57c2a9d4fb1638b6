/*
 * Shows manager cards, one CardViewHolder per UserInfo in the list given to setItems, which
 * replaces the list without notifying. The call listeners use the activity for toasts, dialogs and
 * starting the call. Each holder's constructor fills the helper field.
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

/**
 * <p> Description：卡片适配器
 */
public class ManagerCardAdapter extends RecyclerView.Adapter {

    Activity activity;
    UserApi helper;
    private List items;

    public ManagerCardAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // If no list has been set, the adapter shows zero cards.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // createHolder only produces CardViewHolder, so this cast holds for every row.
        bindHolder((CardViewHolder) holder, position);
    }

    public void bindHolder(CardViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setItems(List items) {
        this.items = items;
    }

    public CardViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_card, parent, false);
        CardViewHolder holder = new CardViewHolder(this, view);
        return holder;
    }

}
