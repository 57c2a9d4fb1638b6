/*
 * Back button listener for MessageInfoActivity. It sets RESULT_OK so the caller's onActivityResult
 * receives success, then finishes the activity.
 */
package com.gx.tjsq.view.activity;

import android.app.Activity;
import android.view.View;

class MessageInfoBackClickListener
        implements View.OnClickListener
{
    MessageInfoBackClickListener(MessageInfoActivity paramMessageInfoActivity) {
        this.activity = paramMessageInfoActivity;
    }

    final MessageInfoActivity activity;

    @Override
    public void onClick(View paramView)
    {
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
