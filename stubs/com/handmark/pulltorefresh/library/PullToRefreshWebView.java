// Replacement for Android-PullToRefresh's PullToRefreshWebView, built on the app's aa WebView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class PullToRefreshWebView extends e {

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        aa webView = new aa(this, context, attrs);
        // the layout's id stays on this view only
        webView.setId(View.NO_ID);
        return webView;
    }

    public void a(String url) {
        ((WebView) mRefreshableView).loadUrl(url);
    }
}
