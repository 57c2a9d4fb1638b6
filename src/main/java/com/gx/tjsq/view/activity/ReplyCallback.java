/*
 * Handles the reply to answering a comment. A -999 code starts login and records the reply-login
 * event for every content type, -1 shows a toast and closes the activity, and any other code
 * refreshes.
 */
package com.gx.tjsq.view.activity;

import android.widget.Toast;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.model.Comment;
import com.tj.framework.net.RequestCallback;
import com.umeng.analytics.MobclickAgent;

class ReplyCallback implements RequestCallback {
    final ArticleDetailActivity activity;

    ReplyCallback(ArticleDetailActivity articleDetailActivity) {
        this.activity = articleDetailActivity;
    }

    public void handleReplyResult(Comment item, int i, String s) {
        if (i == -999) {
            LoginNavigator.startLoginForResult(activity, activity.actionType);
            MobclickAgent.onEvent(this.activity, "ReplyCommentLoginCount");
            return;
        }

        if(-1 == i){
            Toast.makeText(activity,"回复失败！!",Toast.LENGTH_LONG).show();
            activity.finish();
            return;
        }
        activity.refreshAfterAction();
    }

    @Override
    public void onError(Exception exception, int i) {
        // Errors are only printed to the log.
        exception.printStackTrace();
    }

    @Override
    public void onSuccess(Object o, int i, String s) {
        // The cast Comment is passed on but never read; only the code matters.
        handleReplyResult((Comment) o, i, s);
    }
}
