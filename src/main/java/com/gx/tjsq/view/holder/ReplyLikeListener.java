/*
 * Like handler for ReplyHolder: it reports the tap through ReplyCallback.onLike. Then, only when
 * UserSession.loggedIn is set, it flips the like state locally, updating the shown count, the
 * Article's praise fields and the icon without waiting for any result.
 */
package com.gx.tjsq.view.holder;

import android.view.View;

import com.gx.tjsq.R;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.framework.UserSession;

class ReplyLikeListener implements View.OnClickListener {
    private final ReplyHolder owner;
    private final Article item;

    ReplyLikeListener(ReplyHolder owner, Article item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onLike(item);
        }
        // Without a logged-in session the callback still runs, but the row is left unchanged.
        if (UserSession.loggedIn) {
            if (owner.liked) {
                // The new count comes from the displayed text, not from the Article: a liked row
                // showing 5 becomes 4 with hasPraise 0, and an unliked row showing 5 becomes 6
                // with hasPraise 1.
                int count = Integer.parseInt(owner.likeCount.getText().toString()) - 1;
                item.setPraiseCount(count);
                owner.likeCount.setText("" + count);
                item.setHasPraise(0);
                owner.liked = false;
                owner.likeCount.setCompoundDrawablesWithIntrinsicBounds(owner.itemView.getContext().getResources().getDrawable(R.drawable.like), null, null, null);
            } else {
                int count = Integer.parseInt(owner.likeCount.getText().toString()) + 1;
                item.setPraiseCount(count);
                owner.likeCount.setText("" + count);
                item.setHasPraise(1);
                owner.liked = true;
                owner.likeCount.setCompoundDrawablesWithIntrinsicBounds(owner.itemView.getContext().getResources().getDrawable(R.drawable.liked), null, null, null);
            }
        }
    }
}
