/*
 * Selection handler that NestedListViewHolder installs on its ItemListAdapter. When an Event is
 * picked, it opens WebViewActivity on a page URL built from the configured host and the event's
 * id, along with a fixed title.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.gx.tjsq.model.Event;
import com.gx.tjsq.util.AppConfig;
import com.gx.tjsq.view.activity.WebViewActivity;
import com.gx.tjsq.view.adapter.OnItemSelectedListener;

class ArticleOpenListener implements OnItemSelectedListener {

    final NestedListViewHolder owner;

    ArticleOpenListener(NestedListViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(Event event) {
        Context context = owner.itemView.getContext();
        Intent intent;
        // Content type 3 loads the article page and any other value loads the activity page. For
        // example, id 42 gives host + "/tjV1.0/page/articlePage.html?id=42". Both branches put the
        // title and the URL into the intent.
        if (event.getContentType() == 3) {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", "资讯详情");
            final String url = AppConfig.getInstance().getHost() + "/tjV1.0/page/articlePage.html?id=" + event.getId();
            Log.d("applog","资讯详情:"+url);
            intent.putExtra("url", url);
        } else {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", "活动详情");
            final String url = AppConfig.getInstance().getHost() + "/tjV1.0/page/activityPage.html?id=" + event.getId();
            Log.d("applog","活动详情:"+url);
            intent.putExtra("url", url);
        }
        context.startActivity(intent);
    }

}
