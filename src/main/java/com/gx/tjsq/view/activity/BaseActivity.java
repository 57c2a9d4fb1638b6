/*
 * Shared activity base offering deprecated helpers that set the title text and wire a back button
 * that finishes the activity.
 */
package com.gx.tjsq.view.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.TextView;

import com.gx.tjsq.R;

public class BaseActivity
        extends android.support.v7.app.AppCompatActivity
{
    /**
     * Needs a layout that contains txt_title; otherwise findViewById returns null.
     */
    @Deprecated
    public void setTitleText(String paramString)
    {
        ((TextView)findViewById(R.id.txt_title)).setText(paramString);
    }

    @Deprecated
    public void initBackButton()
    {
        findViewById(R.id.btn_back).setOnClickListener(new BaseBackClickListener(this));
    }

    /**
     * Android calls this overload only for activities persisted across reboots; ordinary launches
     * use onCreate(Bundle).
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState)
    {
        super.onCreate(savedInstanceState, persistentState);
    }
}
