/*
 * Menu item that praises the comment held in selectedComment, setting actionType to 14 and
 * handling the reply with PraiseMapCallback.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.dialog.ItemCallback;

class ArticleDetailCommentListener implements ItemCallback {
	final ArticleDetailActivity activity;

	ArticleDetailCommentListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected() {
		activity.actionType = 14;
		// selectedComment must be set before this item can be chosen.
		activity.commentApi.changeDiscussPraise(new PraiseMapCallback(activity), activity.selectedComment.getId());
	}
}
