/*
 * Web tab that shows a fixed page in a pull-to-refresh WebView. onCreateView binds the WebView
 * wrapper and the loading bar and shows the bar. onActivityCreated runs later and enables
 * JavaScript, installs ShareUrlWebViewClient and loads the page. The client hides the bar when the
 * page finishes and turns share links into a share dialog.
 */
package com.gx.tjsq.framework.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.gx.tjsq.R;
import com.gx.tjsq.framework.TabFragment;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public class WebFragment extends TabFragment {

    private PullToRefreshWebView webRefresh;

    /**
     * Package-private so ShareUrlWebViewClient can hide it in onPageFinished.
     */
    ProgressBar loadingBar;

    public static WebFragment newInstance() {
        WebFragment fragment = new WebFragment();
        return fragment;
    }

    public WebFragment() {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final WebView mWebView = webRefresh.getRefreshableView();
        WebSettings webSettings = mWebView.getSettings();
        // The page's scripts need this to run, because WebView disables JavaScript by default.
        webSettings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new ShareUrlWebViewClient(this));

        webRefresh.loadUrl("http://portal.example/taiji/main/main.html#product");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_web, container, false);
        webRefresh = (PullToRefreshWebView)v.findViewById(R.id.webRefresh);
        loadingBar = (ProgressBar) v.findViewById(R.id.loadingBar);
        loadingBar.setVisibility(View.VISIBLE);
        return v;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
