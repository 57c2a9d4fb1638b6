/*
 * Shows one Article as a fixed three-row list: a user header, the article content and a reply bar.
 * Each row type maps to its own holder, and only the reply holder receives the ReplyCallback.
 * Every row binds the same Article, and each holder takes the part it shows.
 */
package com.gx.tjsq.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gx.tjsq.R;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.view.holder.ArticleContentHolder;
import com.gx.tjsq.view.holder.ReplyCallback;
import com.gx.tjsq.view.holder.ReplyHolder;
import com.gx.tjsq.view.holder.UserHolder;

public class HeaderListAdapter extends RecyclerView.Adapter {

    private Article data;
    private ReplyCallback callback;

    public HeaderListAdapter(Article data, ReplyCallback callback) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is type 2 and the last row (index 2) is type 4, so only row 1 is type 3. Raising
        // the count would add more type-3 rows in the middle.
        if (position == 0) {
            return 2;
        } else if (position == (getItemCount() - 1)) {
            return 4;
        } else {
            return 3;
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
        holder.bind(data);
    }

    /**
     * Unknown view types return a null holder; getItemViewType only produces 2, 3 and 4, so that
     * path is not reached here.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;

        switch (viewType) {
            case 2:
                holder = new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .lay_userinfo, parent, false));
                break;
            case 3:
                holder = new ArticleContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .lay_article_content, parent, false));
                break;
            case 4:
                holder = new ReplyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .lay_reply_text_view, parent, false), callback);
                break;
            default:
                break;
        }

        return holder;
    }

}
