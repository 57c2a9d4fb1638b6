/*
 * Click handler for TopicViewHolder's close button. It reports a lock click to the holder's
 * ArticleListener when one is set, and always records an analytics event using the stored view's
 * context.
 */
package com.gx.tjsq.view.holder;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class TopicLockClickListener implements View.OnClickListener {

	final TopicViewHolder owner;

	final View view;

	TopicLockClickListener(TopicViewHolder owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onLockClick();
		}
		
		// Recorded even when the listener is null.
		MobclickAgent.onEvent(view.getContext(), "TopicLockClickedCount");
	}

}
