/*
 * Holder for a WebViewActivity and a Context given at construction; it defines no methods.
 */
package com.gx.tjsq.view.activity;

import android.content.Context;

class WebViewHelper {
	final WebViewActivity activity;
	private Context context;

	public WebViewHelper(WebViewActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
}
