/*
 * Click handler for the event detail button. It opens WebViewActivity with a title extra and a
 * page URL built from the configured host and the holder's event id.
 */
package com.gx.tjsq.view.adapter;

import android.content.Intent;
import android.view.View;

import com.gx.tjsq.util.AppConfig;
import com.gx.tjsq.view.activity.WebViewActivity;

class EventDetailClickListener implements View.OnClickListener {

    final GroupDetailHolder owner;

    EventDetailClickListener(GroupDetailHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.itemView.getContext(), WebViewActivity.class);
        intent.putExtra("title", "活动详情");
        // The id of the holder's event is appended as the id query parameter, so eventInfo must be
        // set on the holder before any click.
        String url = AppConfig.getInstance().getHost()+"/tjV1.0/page/activityPage.html?id=" + owner.eventInfo.getId();
        intent.putExtra("url", url);
        owner.itemView.getContext().startActivity(intent);
    }
}
