/*
 * Drives an article detail screen: row 0 shows the Article (an information layout when its content
 * type is 3, a topic layout otherwise), followed by comment sections with title rows. The
 * constructor fires two requests. ProfileLoadCallback replaces the article and redraws row 0, and
 * CommentsLoadCallback refills items with the extras first, counted in hotCount, then the regular
 * comments. getItemCount, getItemViewType and bindHolder must agree on the same position
 * arithmetic built from items and hotCount.
 */
package com.gx.tjsq.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.api.DiscussApi;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.view.holder.FeedItemHolder;
import com.gx.tjsq.view.holder.InformationViewHolder;
import com.gx.tjsq.view.holder.TitleHolder;
import com.gx.tjsq.view.holder.TopicViewHolder;
import com.gx.tjsq.view.tjview.ArticleListener;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {

    Article profile;
    /**
     * Raw list of comment models: after a load, indices 0 to hotCount-1 hold the extras and the
     * regular comments follow.
     */
    List items;
    private ArticleListener listener;
    private ArticleApi pageLoader;
    private DiscussApi hotLoader;
    /**
     * Number of leading extras in items; zero means only one title row is shown.
     */
    int hotCount = 0;

    public HomeAdapter(Article profile, ArticleListener listener) {
        this.profile = profile;
        this.items = new ArrayList();
        this.listener = listener;
        pageLoader = new ArticleApi();
        hotLoader = new DiscussApi();

        // Content type 3 goes through the news request, matching the type-1 layout that
        // getItemViewType picks for row 0.
        if (profile.getContentType() == 3) {
            pageLoader.loadNews(new ProfileLoadCallback(this), profile.getId());
        } else {
            pageLoader.loadArticle(new ProfileLoadCallback(this), profile.getId());
        }

        hotLoader.listDiscuss(new CommentsLoadCallback(this), profile.getId(), "1", "hot");
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) {
            return 1;
        } else {
            // header row, plus one title row per comment section
            return hotCount == 0 ? items.size() + 2 : items.size() + 3;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with hotCount 2 and 5 items: row 1 is the type-2 title, rows 2 and 3 are extras,
        // row 4 is the type-3 title and rows 5 to 7 are the rest, 8 rows in all. With hotCount 0,
        // row 1 is the type-3 title and comments start at row 2. A null profile sends row 0 to
        // type 10.
        if (position == 0 && this.profile != null) {
            return profile.getContentType() == 3 ? 1 : 0;
        } else if (position == 1) {
            return hotCount > 0 ? 2 : 3;
        } else if (hotCount > 0 && position == hotCount + 2) {
            return 3;
        } else {
            return 10;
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

    /**
     * Appends without notifying and without changing hotCount, so the view only catches up on a
     * later notify.
     */
    public void addItems(List list) {
        if (items == null) {
            items = new ArrayList();
        }
        items.addAll(list);
    }

    /**
     * Offsets for hotCount 2: position 2 binds items[0], and position 5 binds items[2]. Rows after
     * the second title skip three slots, and earlier rows skip two. Title rows bind nothing.
     */
    public void bindHolder(BaseViewHolder holder, int position) {
        if (position == 0) {
            holder.bind(this.profile);
        } else if (hotCount > 0 && position > hotCount + 2) {
            holder.bind(items.get(position - 3));
        } else if (position > 1 && getItemViewType(position) == 10) {
            holder.bind(items.get(position - 2));
        }
    }

    /**
     * Types 2 and 3 share the header layout and differ only in the title text passed in; type 10
     * rows get FeedItemHolder with the ArticleListener.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;

        switch (viewType) {
            case 0:
                holder = new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .lay_topic, parent, false), listener);
                break;
            case 1:
                holder = new InformationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .lay_information, parent, false));
                break;
            case 2:
                holder = new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .lay_feed_header, parent, false), "精选评论");
                break;
            case 3:
                holder = new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .lay_feed_header, parent, false), "热门评论");
                break;
            case 10:
                holder = new FeedItemHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.lay_feed_entry,
                        parent, false), 10, listener);
                break;
            default:
                break;
        }

        return holder;
    }

    /**
     * Re-requests the article with the same news or article choice as the constructor; row 0
     * redraws when the callback arrives.
     */
    public void reloadPages() {
        if (profile != null && pageLoader != null) {
            if (profile.getContentType() == 3) {
                pageLoader.loadNews(new ProfileLoadCallback(this), profile.getId());
            } else {
                pageLoader.loadArticle(new ProfileLoadCallback(this), profile.getId());
            }
        }
    }

    /**
     * Re-requests the comment list; its callback clears items before refilling, so a reload
     * replaces the rows rather than appending.
     */
    public void reloadHot() {
        if (hotLoader != null) {
            hotLoader.listDiscuss(new CommentsLoadCallback(this), profile.getId(), "1", "hot");
        }
    }
}
