/*
 * Dialog item action that reports the activity's selected comment, with ReportCallback handling
 * the reply.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.view.dialog.ItemCallback;

class ArticleReportAction implements ItemCallback {
    final ArticleDetailActivity activity;

    ArticleReportAction(ArticleDetailActivity articleDetailActivity) {
        this.activity = articleDetailActivity;
    }

    @Override
    public void onSelected() {
        // Must come before the request because ReportCallback reads actionType when login is
        // required; selectedComment must already be set or getId fails.
        activity.actionType = 17;
        activity.commentApi.reportDiscuss(new ReportCallback(activity), activity.selectedComment.getId());
    }

}
