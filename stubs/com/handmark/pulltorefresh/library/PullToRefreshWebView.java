// Replacement for Android-PullToRefresh's PullToRefreshWebView, built on InternalWebViewSDK9.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // As the library does by default: a pull down reloads the page and the refresh ends once it
        // has loaded; a pull up does nothing.
        setOnRefreshListener(new OnRefreshListener2<WebView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<WebView> view) {
                mRefreshableView.reload();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<WebView> view) {
                view.onRefreshComplete();
            }
        });
        mRefreshableView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    onRefreshComplete();
                }
            }
        });
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        InternalWebViewSDK9 webView = new InternalWebViewSDK9(this, context, attrs);
        // the layout's id stays on this view only
        webView.setId(View.NO_ID);
        return webView;
    }

    public void loadUrl(String url) {
        mRefreshableView.loadUrl(url);
    }
}
