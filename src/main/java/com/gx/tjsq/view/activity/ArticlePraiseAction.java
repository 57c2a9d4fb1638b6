/*
 * Dialog item action that deletes the activity's selected comment, with DeleteCallback handling
 * the reply.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.dialog.ItemCallback;

class ArticlePraiseAction implements ItemCallback
{
  final ArticleDetailActivity activity;

  ArticlePraiseAction(ArticleDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSelected()
  {
    // Set before the request because DeleteCallback passes actionType as the login request code.
    activity.actionType = 16;
    activity.commentApi.deleteDiscuss(new DeleteCallback(activity), activity.selectedComment.getId());
  }
}
