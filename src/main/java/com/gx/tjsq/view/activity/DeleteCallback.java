/*
 * Handles the reply to deleting a comment. A -999 code starts login, -1 shows a toast and finishes
 * the activity, and any other code refreshes the article.
 */
package com.gx.tjsq.view.activity;

import android.widget.Toast;

import com.gx.tjsq.framework.LoginNavigator;
import com.tj.framework.net.RequestCallback;

class DeleteCallback implements RequestCallback
{
  final ArticleDetailActivity activity;

  DeleteCallback(ArticleDetailActivity paramArticleDetailActivity)
  {
    this.activity = paramArticleDetailActivity;
  }
  
  /**
   * Transport errors are dropped without a message.
   */
  @Override
  public void onError(Exception paramException, int paramInt) {}
  
  @Override
  public void onSuccess(Object paramObject, int paramInt, String paramMsg)
  {
    if (paramInt == -999) {//需要登陆
      // No analytics event is sent here, unlike in the praise and comment callbacks.
      LoginNavigator.startLoginForResult(this.activity, this.activity.actionType);
      return;
    }
    if (-1 == paramInt)
    {
      Toast.makeText(this.activity, "删除失败！!", Toast.LENGTH_LONG).show();
      this.activity.finish();
      return;
    }
    this.activity.refreshAfterAction();
  }
}
