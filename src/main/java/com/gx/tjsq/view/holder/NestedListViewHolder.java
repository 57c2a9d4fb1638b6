/*
 * Row holder that embeds a vertical RecyclerView listing an EventList. Each bind creates a new
 * ItemListAdapter, sets a linear layout manager and a divider decoration, and installs
 * ArticleOpenListener so that selecting an Event opens its web page.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gx.tjsq.R;
import com.gx.tjsq.model.EventList;
import com.gx.tjsq.view.adapter.BaseViewHolder;
import com.gx.tjsq.view.adapter.ItemListAdapter;
import com.gx.tjsq.view.tjview.divider.DividerBuilder;

public class NestedListViewHolder extends BaseViewHolder {

    private RecyclerView recyclerView;

    private ItemListAdapter adapter;

    public NestedListViewHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
    }

    @Override
    public void bind(Object object) {
        if (object instanceof EventList) {
            EventList list = (EventList) object;
            adapter = new ItemListAdapter(list);
            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The divider uses the app background color, the medium divider height and normal
            // padding on both ends, all read from resources.
            recyclerView.addItemDecoration(new DividerBuilder(context).setColor(context.getResources().getColor(R.color.app_background)).setSize(context.getResources().getDimensionPixelSize(R.dimen.app_divider_medium_height)).setPadding(context.getResources().getDimensionPixelSize(R.dimen.padding_normal), context.getResources().getDimensionPixelSize(R.dimen.padding_normal)).build());
            recyclerView.setAdapter(adapter);
            // Selections in the inner list go to ArticleOpenListener, which starts the web page
            // from this holder's itemView context.
            adapter.setListener(new ArticleOpenListener(this));
        }
    }

}
