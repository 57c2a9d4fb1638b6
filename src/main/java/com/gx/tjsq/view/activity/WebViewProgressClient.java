/*
 * WebViewClient that hides the activity's progress bar once a page finishes loading.
 */
package com.gx.tjsq.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewProgressClient extends WebViewClient {
	final WebViewActivity activity;

	WebViewProgressClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false lets this WebView load each link itself rather than passing it to
		// another app.
		return false;
	}
}
