/*
 * Shows a web page in a pull-to-refresh WebView. The URL, title and loading flag come from Intent
 * extras, a WebViewHelper is exposed to page scripts, and the page's start and end are reported to
 * analytics on resume and pause.
 */
package com.gx.tjsq.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.gx.tjsq.R;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

public class WebViewActivity extends BaseActivity
{

    private String url;

    ProgressBar progressBar;

    private SimpleTitleBar titleBar;

    private PullToRefreshWebView webView;

    private void initWebView()
    {
        this.url = getIntent().getStringExtra("url");
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        // The loading bar is shown unless the caller passes should_show_loading as false.
        if (getIntent().getBooleanExtra("should_show_loading", true))
        {
            progressBar.setVisibility(View.VISIBLE);
        }

        String title = getIntent().getStringExtra("title");

        titleBar = (SimpleTitleBar)findViewById(R.id.title_bar);
        titleBar.setCenterTitle(title);
        titleBar.setLeftBackListener(new WebViewCloseListener(this));

        webView = (PullToRefreshWebView) findViewById(R.id.pullrefresh_webview);
        WebViewHelper webViewHelper = new WebViewHelper(this, this);
        // Page scripts reach the helper under the name androidFunction.
        webView.getRefreshableView().addJavascriptInterface(webViewHelper, "androidFunction");
        webView.getRefreshableView().setWebViewClient(new WebViewProgressClient(this));
        webView.loadUrl(url);
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        initWebView();
    }

    @Override public void onPause()
    {
        super.onPause();
        // Uses the same page name as onResume so the analytics start and end events pair up.
        MobclickAgent.onPageEnd("WebViewActivity");
        MobclickAgent.onPause(this);
    }

    @Override public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("WebViewActivity");
        MobclickAgent.onResume(this);
    }

}
