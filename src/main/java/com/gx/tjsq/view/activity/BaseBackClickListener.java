/*
 * Click listener that closes its BaseActivity; initBackButton attaches it to the back button.
 */
package com.gx.tjsq.view.activity;

import android.view.View;

class BaseBackClickListener
        implements View.OnClickListener
{
    final BaseActivity baseActivity;

    BaseBackClickListener(BaseActivity paramBaseActivity)
    {
        this.baseActivity = paramBaseActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        this.baseActivity.finish();
    }
}
