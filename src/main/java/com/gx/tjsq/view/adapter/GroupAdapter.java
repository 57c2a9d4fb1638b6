/*
 * RecyclerView adapter for a member's page or a plain list of cards. The (groupId, activity)
 * constructor turns on a header row at position 0 and starts two requests. HeaderLoadCallback
 * stores the member info and redraws row 0, and ListLoadCallback appends articles and redraws
 * everything. Without a header, position p binds items[p]; with one, it binds items[p-1].
 */
package com.gx.tjsq.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.api.UserApi;
import com.gx.tjsq.model.UserInfo;
import com.gx.tjsq.view.holder.FavoriteViewHolder;
import com.gx.tjsq.view.holder.NestedListHolder;
import com.gx.tjsq.view.holder.ReplyCallback;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Package-visible so ListLoadCallback can append to it. It stays null until setItems,
     * appendItems or the header constructor creates it.
     */
    List items;
    private boolean hasHeader = false;

    private UserApi memberRequest;
    private ArticleApi countRequest;
    private long groupId;
    /**
     * Header data written by HeaderLoadCallback. It is null until the first reply arrives and is
     * bound to row 0 as it is.
     */
    UserInfo member;
    private ReplyCallback replyCallback;

    public GroupAdapter() {

    }

    public GroupAdapter(long groupId, Activity activity) {
        hasHeader = true;
        this.groupId = groupId;
        this.activity = activity;
        // The list must exist before the article request goes out, because ListLoadCallback calls
        // addAll on it.
        items = new ArrayList();
        memberRequest = new UserApi();
        memberRequest.getUserInfo(new HeaderLoadCallback(this), groupId);
        countRequest = new ArticleApi();
        countRequest.listUserArticles(new ListLoadCallback(this), 1, groupId);
    }

    public GroupAdapter(ReplyCallback replyCallback) {
        this.replyCallback = replyCallback;
    }

    @Override
    public int getItemCount() {
        int size = items == null ? 0: items.size();
        // the header row comes before the list items
        return hasHeader ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the member header and 1 is a card. For example, with a header and 3
        // items, positions 0 to 3 give types 0, 1, 1, 1.
        if (position == 0) {
            if (hasHeader) {
                return 0;
            } else {
                return 1;
            }
        }
        return 1;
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
        if (hasHeader) {
            if(position == 0){
                holder.bind(member);
            } else if(position >= 1){
                // Shifts by one for the header, so position 2 binds items[1].
                holder.bind(items.get(position-1));
            }
        } else {
            holder.bind(items.get(position));
        }
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void appendItems(List items) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        // The RecyclerView is not notified here; redrawing is left to the caller.
        this.items.addAll(items);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new FavoriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_member, parent, false), activity);
                break;
            case 1:
                // Cards receive replyCallback, which is null unless the ReplyCallback constructor
                // was used; that constructor also leaves activity null.
                holder = new NestedListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_card, parent, false), replyCallback);
                break;
        }
        return holder;
    }

    public void refresh() {
        // Only the header request is repeated. memberRequest is set only by the header
        // constructor, so otherwise refresh does nothing.
        if (memberRequest != null) {
            memberRequest.getUserInfo(new HeaderLoadCallback(this), groupId);
        }
    }

}
