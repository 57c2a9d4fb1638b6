/*
 * Opens a tapped link in WebViewActivity with a fixed title, using the application context when
 * none is given.
 */
package com.gx.tjsq.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gx.tjsq.view.activity.WebViewActivity;
import com.gx.tjsq.view.tjview.LinkClickListener;
import com.tj.framework.util.MyApplication;

final class UrlLinkListener implements LinkClickListener {

	final Context context;

	UrlLinkListener(Context _context) {
		context = _context != null ? _context : MyApplication.getContext();
	}

	@Override
	public void onLinkClick(String url) {
		Intent intent;
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("title", "示例应用");
			intent.putExtra("url", url);

		// Starting from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, since that
		// context has no task of its own.
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

}
