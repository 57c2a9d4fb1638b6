package com.gx.tjsq.view.activity;

import android.widget.Toast;

import com.gx.tjsq.framework.LoginNavigator;
import com.tj.framework.net.RequestCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Handles a praise reply in the same way as PraiseCallback, but first casts the reply to a string
 * map. The map's contents are never read, so only the code decides the outcome.
 */
class PraiseMapCallback implements RequestCallback {
    final ArticleDetailActivity activity;

    PraiseMapCallback(ArticleDetailActivity articleDetailActivity) {
        this.activity = articleDetailActivity;
    }

    @Override
    public void onError(Exception exception, int i) {

    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object o, int i, String s) {
        // A null reply passes the cast, and that causes no problem because handlePraiseResult
        // never reads the map.
        HashMap<String, String> item = (HashMap<String, String>) o;
        handlePraiseResult(item, i, s);
    }


    public void handlePraiseResult(HashMap<String, String> item, int i, String s) {
        if (i == -999) {
            // Login starts before the analytics event is sent; content types other than 3 and 0
            // send no event.
            LoginNavigator.startLoginForResult(activity, activity.actionType);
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
        if(-1 == i){
            Toast.makeText(activity,"点赞失败！!",Toast.LENGTH_LONG).show();
            // Finishing takes the user off the article after a failed praise.
            activity.finish();
            return;
        }

        activity.refreshAfterAction();
    }

}
