/*
 * Binds an Article's reply count, like count and creation time into a summary row. A tap on the
 * reply count goes to ReplyClickListener and a tap on the like count to ReplyLikeListener.
 * ReplyLikeListener reads and updates the package-private likeCount text and liked flag, so bind
 * resets both from the Article each time the row is reused.
 */
package com.gx.tjsq.view.holder;

import android.view.View;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.util.DateUtils;
import com.gx.tjsq.view.adapter.BaseViewHolder;

public class ReplyHolder extends BaseViewHolder {

    private TextView dateText;
    private TextView replyCount;
    TextView likeCount;
    /**
     * Matches the icon currently shown; ReplyLikeListener toggles it and bind resets it.
     */
    boolean liked;

    /**
     * May be null; both listeners check it before calling.
     */
    ReplyCallback listener;

    public ReplyHolder(View view, ReplyCallback listener) {
        super(view);
        this.listener = listener;
        dateText = (TextView) view.findViewById(R.id.text_date);
        likeCount = (TextView) view.findViewById(R.id.text_like_count);
        replyCount = (TextView) view.findViewById(R.id.text_reply_count);
    }

    @Override
    public void bind(Object data) {
        if (data instanceof Article) {
            Article article = (Article)data;

            replyCount.setText("" + article.getDiscussCount());
            // The like count text must stay a plain integer, because ReplyLikeListener parses it
            // to add or subtract one.
            likeCount.setText("" + article.getPraiseCount());
            dateText.setText(DateUtils.formatTime(article.getCreateTime()));

            // Only a hasPraise of 1 counts as liked; the icon is set either way, as ReplyLikeListener
            // sets it.
            liked = (article.getHasPraise() == 1);
            if (liked) {
                likeCount.setCompoundDrawablesWithIntrinsicBounds(itemView.getContext().getResources().getDrawable(R.drawable.liked), null, null, null);
            } else {
                likeCount.setCompoundDrawablesWithIntrinsicBounds(itemView.getContext().getResources().getDrawable(R.drawable.like), null, null, null);
            }
            replyCount.setOnClickListener(new ReplyClickListener(this, article));
            likeCount.setOnClickListener(new ReplyLikeListener(this, article));
        }
    }

}
