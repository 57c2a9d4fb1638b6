/*
 * Receives the outcome of a share dialog opened by ShareUrlWebViewClient; completion, error and
 * cancellation each return without any effect on the page or fragment.
 */
package com.gx.tjsq.framework.web;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareCallback implements PlatformActionListener {

    final ShareUrlWebViewClient webClient;

    ShareCallback(ShareUrlWebViewClient client) {
        this.webClient = client;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
