/*
 * RecyclerView adapter that shows a list of articles in one row layout, binding each element
 * through ArticleViewHolder.
 */
package com.gx.tjsq.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gx.tjsq.R;
import com.gx.tjsq.view.holder.ArticleViewHolder;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {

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
        bindItem((ArticleViewHolder) holder, position);
    }

    public void bindItem(ArticleViewHolder holder, int position) {
        // Binding is skipped when the list is null or shorter than position, and the holder keeps
        // whatever it showed before.
        if (items != null && items.size() > position) {
            holder.bind(items.get(position));
        }
    }

    /**
     * The RecyclerView is not notified here, so callers must call notifyDataSetChanged after
     * swapping lists to redraw.
     */
    public void setItems(List items) {
        this.items = items;
    }

    public ArticleViewHolder createHolder(ViewGroup viewGroup, int i) {
        return new ArticleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_article, viewGroup, false));
    }


}
