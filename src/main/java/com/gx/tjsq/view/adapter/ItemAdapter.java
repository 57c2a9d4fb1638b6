/*
 * RecyclerView adapter for a list of coupons in a single layout, binding each element through
 * CouponViewHolder.
 */
package com.gx.tjsq.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gx.tjsq.R;
import com.gx.tjsq.view.holder.CouponViewHolder;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {

    private List items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CouponViewHolder) holder, position);
    }

    public void bindItem(CouponViewHolder holder, int position) {
        // A null list or an out-of-range position skips binding, and the holder keeps what it
        // showed before.
        if (items != null && items.size() > position) {
            holder.bind(items.get(position));
        }
    }

    /**
     * The adapter is not notified here; the caller must notify it after swapping lists.
     */
    public void setItems(List items) {
        this.items = items;
    }

    public CouponViewHolder createHolder(ViewGroup viewGroup, int i) {
        return new CouponViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_coupon, viewGroup, false));
    }
}
