/*
 * Click handler that closes the web page screen by finishing WebViewActivity.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {
	final WebViewActivity activity;

	WebViewCloseListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
