package com.gx.tjsq.view.activity;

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
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
