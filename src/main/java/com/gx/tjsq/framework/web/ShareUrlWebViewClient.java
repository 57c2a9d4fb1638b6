/*
 * Watches the web tab's navigation. A finished page hides the fragment's loading bar, and a URL
 * containing showShare is turned into a share dialog instead of being loaded. Other URLs get the
 * default WebViewClient decision.
 */
package com.gx.tjsq.framework.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gx.tjsq.share.ShareContent;
import com.gx.tjsq.view.dialog.DialogManager;
import com.tj.framework.util.EmptyUtils;

class ShareUrlWebViewClient extends WebViewClient {

    final WebFragment fragment;

    ShareUrlWebViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //拦截"showShare,图标链接,标题,内容文字,链接地址"
        boolean flag = true;
        // The match can be anywhere in the URL, and such a URL is always consumed by returning
        // true. It is consumed even when it has four or fewer comma parts, as in showShare,a,b,c,
        // and then no dialog appears.
        if (!EmptyUtils.isEmpty(url) && url.contains("showShare")) {
            String[] urls = url.split(",");
            if (!EmptyUtils.isEmpty(urls) && urls.length > 4) {
                ShareContent content = new ShareContent();
                // Parts are percent-decoded after the comma split, so an encoded comma inside a
                // title stays in the title.
                content.setImageUrl(Uri.decode(urls[1]));
                content.setTitle(Uri.decode(urls[2]));
                content.setText(Uri.decode(urls[3]));
                content.setUrl(Uri.decode(urls[4]));
                DialogManager.create(fragment.getContext()).showShare(content,
                        new ShareCallback(this));
            }
        } else {
            flag = super.shouldOverrideUrlLoading(view, url);
        }
        return flag;
    }
}
