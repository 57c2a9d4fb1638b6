/*
 * Handles the server reply to posting a comment. A -999 code sends the user to login, -1 shows a
 * failure toast and closes the activity, and any other code refreshes the article screen.
 */
package com.gx.tjsq.view.activity;

import android.widget.Toast;

import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.model.Comment;
import com.tj.framework.net.RequestCallback;
import com.umeng.analytics.MobclickAgent;

class CommentCallback implements RequestCallback {
    final ArticleDetailActivity activity;

    CommentCallback(ArticleDetailActivity articleDetailActivity) {
        this.activity = articleDetailActivity;
    }

    public void handleCommentResult(Comment item, int i, String s) {
        if (i == -999) {
            // actionType becomes the request code, so the activity can tell which action to redo
            // after login.
            LoginNavigator.startLoginForResult(activity, activity.actionType);
            if (this.activity.article.getContentType() == 3)//新闻评论次数
            {
                MobclickAgent.onEvent(this.activity, "NewsMakeCommentLoginCount");
            }
            else if (this.activity.article.getContentType() == 0)
            {
            }
            return;
        }
        // Finishing here takes the user off the article after a failed comment.
        if(-1 == i){
            Toast.makeText(activity,"评论失败！!",Toast.LENGTH_LONG).show();
            activity.finish();
            return;
        }
        activity.refreshAfterAction();
    }

    @Override
    public void onError(Exception exception, int i) {
        // Errors are only logged, and the screen stays as it was.
        exception.printStackTrace();
    }

    @Override
    public void onSuccess(Object o, int i, String s) {
        handleCommentResult((Comment) o, i, s);
    }
}
