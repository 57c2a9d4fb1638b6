/*
 * Back button listener for MessageActivity that reports RESULT_OK to the caller and then finishes
 * the activity.
 */
package com.gx.tjsq.view.activity;

import android.app.Activity;
import android.view.View;

class MessageBackClickListener
        implements View.OnClickListener
{
    MessageBackClickListener(MessageActivity paramMessageActivity) {
        this.activity = paramMessageActivity;
    }

    final MessageActivity activity;

    @Override
    public void onClick(View paramView)
    {
        // setResult must come before finish for the result to reach the caller.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
