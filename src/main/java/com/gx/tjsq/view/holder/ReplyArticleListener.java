/*
 * Opens the article a reply belongs to. Content type 3 goes to WebViewActivity with a page address
 * built from the configured host and the article id; any other type goes to ArticleDetailActivity
 * with the Article itself as the extra.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.Reply;
import com.gx.tjsq.util.AppConfig;
import com.gx.tjsq.view.activity.ArticleDetailActivity;
import com.gx.tjsq.view.activity.WebViewActivity;

/**
 * 打开原文章
 */
class ReplyArticleListener implements View.OnClickListener {

    private final FeedItemHolder owner;
    private final Reply item;
    private final Context context;

    ReplyArticleListener(FeedItemHolder owner, Reply item, Context context) {
        this.owner = owner;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Article article = item.getArticle();
        // A reply with no article makes the tap do nothing.
        if (article != null) {
            if(article.getContentType() == 3){
                //跳转子页面（H5）
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "资讯详情");
                // The id is appended as the query value, so each article maps to its own page on
                // the current host.
                intent.putExtra("url", AppConfig.getInstance().getHost()+"/tjV1.0/page/articlePage.html?id=" + article.getId());
                context.startActivity(intent);
            }else{
                Intent intent = new Intent(context, ArticleDetailActivity.class);
                intent.putExtra("article", item.getArticle());
                context.startActivity(intent);
            }
        }
    }
}
