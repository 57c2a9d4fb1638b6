/*
 * Opens HomePageActivity for a tapped @mention and passes the id of the article's mentioned user
 * whose username matches the tapped text.
 */
package com.gx.tjsq.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.UserInfo;
import com.gx.tjsq.view.HomePageActivity;
import com.gx.tjsq.view.tjview.LinkClickListener;
import com.tj.framework.util.MyApplication;

import java.util.List;

final class MentionLinkListener implements LinkClickListener {

	final Context context;
	final Article article;

	MentionLinkListener(Context _context, Article _article) {
		// Falls back to the application context when none is given; the NEW_TASK flag is then
		// added before starting.
		context = _context != null ? _context : MyApplication.getContext();
		article = _article;
	}

	@Override
	public void onLinkClick(String url) {
		Intent intent = new Intent(context, HomePageActivity.class);
		Log.d("link..", url);
		List<UserInfo> userList = article == null ? null : article.getAtOthers();
		Long userId = new Long(0);
		String name = url.replace("@", "");
		// Nothing opens when there is no article or getAtOthers returns null.
		if(userList != null)
        {
            int length = userList.size();
            for (int i = 0; i < length; i++) {
                if (name.equals(userList.get(i).getUsername())) {
                    // The last matching user wins; with no match, userId stays 0 and is still
                    // sent.
                    userId = Long.valueOf(userList.get(i).getId());
                }
            }

            intent.putExtra("userId",userId);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

	}

}
