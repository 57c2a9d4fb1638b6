/*
 * Row click handler for an article list item: it hands navigation to the owning
 * ArticleContentHolder and then reports the click to Umeng analytics with the article id.
 */
package com.gx.tjsq.view.holder;

import android.view.View;

import com.gx.tjsq.model.Article;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class ArticleContentClickListener implements View.OnClickListener {
    final ArticleContentHolder owner;
    final Article item;

    ArticleContentClickListener(ArticleContentHolder owner, Article item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Opens the article first, then hands "articleListClick" and the id under "articleId" to
        // MobclickAgent.onEvent.
        owner.openArticle(item);
        // 点击资讯
        Map<String, String> params = new HashMap<>();
        // String concatenation turns the id, whatever its numeric type, into the text value the
        // parameter map holds.
        params.put("articleId", "" + item.getId());
        MobclickAgent.onEvent(owner.itemView.getContext(), "articleListClick", params);
    }
}
