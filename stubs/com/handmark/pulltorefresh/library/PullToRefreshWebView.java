// Replacement for Android-PullToRefresh's PullToRefreshWebView, built on the app's aa WebView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class PullToRefreshWebView extends e {

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // As the library does by default: a pull down reloads the page and the refresh ends once it
        // has loaded; a pull up does nothing.
        setOnRefreshListener(new n() {
            @Override
            public void a(e view) {
                ((WebView) mRefreshableView).reload();
            }

            @Override
            public void b(e view) {
                view.n();
            }
        });
        ((WebView) mRefreshableView).setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    n();
                }
            }
        });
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
