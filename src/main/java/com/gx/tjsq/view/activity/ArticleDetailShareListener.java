/*
 * Share-button handler. A logged-in user shares at once; otherwise actionType becomes 25 and login
 * starts with that value as its request code. The analytics event is sent in both cases, keyed on
 * content type 3 or 0.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.framework.UserSession;
import com.umeng.analytics.MobclickAgent;

class ArticleDetailShareListener implements View.OnClickListener {
	final ArticleDetailActivity activity;

	ArticleDetailShareListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (UserSession.loggedIn) {
			activity.share();
		} else {
			activity.actionType = 25;
			LoginNavigator.startLoginForResult(activity, activity.actionType);
		}

		// The click is counted before any login finishes, so it is recorded even if the share
		// never happens.
		if (activity.article.getContentType() == 3) {
			MobclickAgent.onEvent(activity, "NewsShareClickedCount");
		} else if (activity.article.getContentType() == 0) {
			MobclickAgent.onEvent(activity, "TopicShareClickedCount");
		}
	}
}
