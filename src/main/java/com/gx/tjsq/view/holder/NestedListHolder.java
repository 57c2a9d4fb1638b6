/*
 * Row that embeds a vertical RecyclerView whose HeaderListAdapter is built from one Article and an
 * optional ReplyCallback.
 */
package com.gx.tjsq.view.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gx.tjsq.R;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.view.adapter.BaseViewHolder;
import com.gx.tjsq.view.adapter.HeaderListAdapter;

//包含列表
public class NestedListHolder extends BaseViewHolder {

    /**
     * Null when the one-argument constructor is used; it is passed unchanged to HeaderListAdapter.
     */
    private ReplyCallback listener;

    private RecyclerView recyclerView;

    public NestedListHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
    }

    public NestedListHolder(View itemView, ReplyCallback listener) {
        super(itemView);
        this.listener = listener;
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
    }

    @Override
    public void bind(Object data) {
        if (data instanceof Article) {
            Article headline = (Article) data;
            // 设置列表
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recyclerView.setAdapter(new HeaderListAdapter(headline, listener));
        }
    }

}
