/*
 * Handles the reply to praising the article. A -999 code starts login and counts the login prompt
 * by content type, -1 shows a failure toast and closes the screen, and any other code refreshes.
 */
package com.gx.tjsq.view.activity;

import android.widget.Toast;

import com.gx.tjsq.framework.LoginNavigator;
import com.tj.framework.net.RequestCallback;
import com.umeng.analytics.MobclickAgent;

class PraiseCallback implements RequestCallback
{
  final ArticleDetailActivity activity;

  PraiseCallback(ArticleDetailActivity paramArticleDetailActivity)
  {
    this.activity = paramArticleDetailActivity;
  }
  
  /**
   * Failed requests are ignored with no message.
   */
  @Override
  public void onError(Exception paramException, int paramInt) {}
  
  @Override
  public void onSuccess(Object paramObject, int paramInt, String paramMsg)
  {
    if (paramInt == -999)//需要登陆
    {
      LoginNavigator.startLoginForResult(this.activity, this.activity.actionType);
      if (this.activity.article.getContentType() == 3)//新闻点赞次数
      {
        MobclickAgent.onEvent(this.activity, "NewsPraiseLoginCount");
      }
      else if (this.activity.article.getContentType() == 0)//话题点赞次数
      {
        MobclickAgent.onEvent(this.activity, "TopicPraiseLoginCount");
      }
      return;
    }
    if (-1 == paramInt)
    {
      Toast.makeText(this.activity, "点赞失败！!", Toast.LENGTH_LONG).show();
      this.activity.finish();
      return;
    }
    // Any code other than -999 and -1 is treated as success.
    this.activity.refreshAfterAction();
  }
}
