/*
 * Adapter for a section list in which every row uses one holder kind chosen by mode. Mode 13 gives
 * PraiseHolder rows and any other mode gives FeedItemHolder rows, both on the same section layout.
 */
package com.gx.tjsq.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gx.tjsq.R;
import com.gx.tjsq.view.holder.FeedItemHolder;
import com.gx.tjsq.view.holder.PraiseHolder;

import java.util.ArrayList;
import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List items;

    private int mode;

    public SectionAdapter(Activity activity) {
        // Defaults to mode 12, the FeedItemHolder kind.
        this(activity, 12);
    }

    public SectionAdapter(Activity activity, int mode) {
        this.activity = activity;
        // Starts with an empty list, so getItemCount is 0 until setItems is called.
        items = new ArrayList();
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so mode 5, for example, maps to 12 and still gets
        // feed rows.
        return mode == 13 ? 13 : 12;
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
        // There is no bounds check here, so the list must hold at least as many elements as the
        // RecyclerView was told about.
        holder.bind(items.get(position));
    }

    public void setItems(List items) {
        this.items = items;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 12:
                // The view type number is passed on to the holder, together with a null third
                // argument.
                holder = new FeedItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_section, parent, false), 12, null);
                break;
            case 13:
                holder = new PraiseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_section, parent, false), 13, null);
                break;
        }
        return holder;
    }

}
