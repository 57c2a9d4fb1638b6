/*
 * Click handler for the like counter; it calls onPraise on the holder's ArticleListener and does
 * nothing when that listener is null.
 */
package com.gx.tjsq.view.holder;

import android.view.View;

class TopicUnlockClickListener implements View.OnClickListener {

	final TopicViewHolder owner;

	TopicUnlockClickListener(TopicViewHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onPraise();
		}
	}

}
