package com.gx.tjsq.view.holder;

import android.view.View;

import com.gx.tjsq.R;
import com.gx.tjsq.model.Reply;

/**
 * 点赞
 */
class LikeClickListener implements View.OnClickListener {

    private final FeedItemHolder owner;
    private final Reply item;

    LikeClickListener(FeedItemHolder owner, Reply item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Nothing happens without a listener. Otherwise the icon flips at once after onCommentPraise is called,
     * and the count text is never changed here.
     */
    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onCommentPraise(item);
            if (owner.liked) {
                owner.liked = false;
                owner.likeCount.setCompoundDrawablesWithIntrinsicBounds(owner.itemView.getContext().getResources().getDrawable(R.drawable.like), null, null, null);
            } else {
                owner.liked = true;
                owner.likeCount.setCompoundDrawablesWithIntrinsicBounds(owner.itemView.getContext().getResources().getDrawable(R.drawable.liked), null, null, null);
            }
        }
    }
}
