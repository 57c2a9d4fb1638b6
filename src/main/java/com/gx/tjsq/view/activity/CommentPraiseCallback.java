/*
 * Handles the reply to praising a comment. The result map is never read; only the status code
 * chooses between login, a failure toast followed by finish, and a refresh.
 */
package com.gx.tjsq.view.activity;

import android.widget.Toast;

import com.gx.tjsq.framework.LoginNavigator;
import com.tj.framework.net.RequestCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class CommentPraiseCallback implements RequestCallback
{
  final ArticleDetailActivity activity;

  CommentPraiseCallback(ArticleDetailActivity paramArticleDetailActivity)
  {
    this.activity = paramArticleDetailActivity;
  }
  
  /**
   * Network errors do nothing, so the screen keeps its state and no toast appears.
   */
  @Override
  public void onError(Exception paramException, int paramInt) {}
  
  @Override
  public void onSuccess(Object paramObject, int paramInt, String paramMsg)
  {
    handlePraiseCommentResult((HashMap) paramObject, paramInt, paramMsg);
  }
  
  public void handlePraiseCommentResult(HashMap paramHashMap, int paramInt, String paramString)
  {
    if (paramInt == -999)//文章详情点赞需要登陆
    {
      // The actionType set by the caller is reused as the request code for the login result.
      LoginNavigator.startLoginForResult(this.activity, this.activity.actionType);
      if (this.activity.article.getContentType() == 3)//新闻评论次数
      {
        // Uses the same comment-login event name as CommentCallback.
        MobclickAgent.onEvent(this.activity, "NewsMakeCommentLoginCount");
      }
      else if (this.activity.article.getContentType() == 0)
      {
      }
      return;
    }
    if (-1 == paramInt)
    {
      Toast.makeText(this.activity, "点赞失败！!", Toast.LENGTH_LONG).show();
      this.activity.finish();
      return;
    }
    this.activity.refreshAfterAction();
  }
}
