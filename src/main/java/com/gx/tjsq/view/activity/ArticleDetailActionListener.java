/*
 * Routes actions from the article view to the detail activity. Praising the article or a comment
 * sets actionType to 7 or 14 and sends the request through the activity's APIs. A loaded comment
 * opens its menu. Tapping the lock opens account binding when logged in, or login otherwise, both
 * with request code 100. Analytics events are split by content type, with 3 counted as news and 0
 * as topic; other types send no event.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;

import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.model.Reply;
import com.gx.tjsq.view.AccountBindActivity;
import com.gx.tjsq.view.LoginActivity;
import com.gx.tjsq.view.tjview.ArticleListener;
import com.umeng.analytics.MobclickAgent;

class ArticleDetailActionListener implements ArticleListener {
	final ArticleDetailActivity activity;

	ArticleDetailActionListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPraise() {
		// actionType is written before the call, so it already holds 7 when the callback runs.
		activity.actionType = 7;
		activity.praiseApi.praiseArticle(new PraiseCallback(activity), activity.article.getId());
		if (activity.article.getContentType() == 3) {
			MobclickAgent.onEvent(activity, "NewsPraiseCount");
		} else if (activity.article.getContentType() == 0) {
			MobclickAgent.onEvent(activity, "TopicPraiseCount");
		}

	}

	@Override
	public void onCommentPraise(Reply reply) {
		activity.actionType = 14;
		activity.commentApi.changeDiscussPraise(new CommentPraiseCallback(activity), reply.getId());
	}

	@Override
	public void onContentLoaded(Reply reply) {
		activity.showCommentMenu(reply);
	}

	@Override
	public void onLockClick() {
		if (UserSession.loggedIn) {
			activity.startActivityForResult(new Intent(activity, AccountBindActivity.class), 100);
		} else {
			// The from_where extra marks this login as coming from the unlock action.
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("from_where", "unlock");
			activity.startActivityForResult(intent, 100);
			if (activity.article.getContentType() == 3) {
				MobclickAgent.onEvent(activity, "NewsLockLoginCount");
			} else if (activity.article.getContentType() == 0) {
				MobclickAgent.onEvent(activity, "TopicLockLoginCount");
			}
		}
	}
}
