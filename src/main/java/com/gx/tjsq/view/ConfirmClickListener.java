/*
 * Click handler that finishes the owning account screen with RESULT_OK, then records an analytics
 * event for the click.
 */
package com.gx.tjsq.view;

import android.app.Activity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class ConfirmClickListener implements View.OnClickListener {
    final OpenAccountActivity activity;

    ConfirmClickListener(OpenAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        MobclickAgent.onEvent(activity,"NoNeedGuoXinRegistCount");
    }
}
