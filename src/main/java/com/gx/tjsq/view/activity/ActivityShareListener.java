/*
 * Counts successful shares with an analytics event; errors and cancellations are ignored, so only
 * completed shares reach the count.
 */
package com.gx.tjsq.view.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 分享回调，监听到分享成功之后，统计。
 */

class ActivityShareListener implements PlatformActionListener {
    final ActivityDetailActivity activity;

    ActivityShareListener(ActivityDetailActivity activityDetailActivity) {
        this.activity = activityDetailActivity;
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        // The detail activity serves as the Context for the event, and neither the platform nor
        // the result map is inspected, so every platform counts alike.
        MobclickAgent.onEvent(activity, "EventShareSuccessCount");
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
