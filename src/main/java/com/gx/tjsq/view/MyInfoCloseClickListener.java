/*
 * Close handler for the profile screen; it ends the screen after setting the result the caller
 * will receive.
 */
package com.gx.tjsq.view;

import android.view.View;

class MyInfoCloseClickListener implements View.OnClickListener {

    final MyInfoActivity activity;

    MyInfoCloseClickListener(MyInfoActivity a) {
        activity = a;
    }

    public void onClick(View view) {
        // The caller sees success even on close.
        activity.setResult(MyInfoActivity.RESULT_OK);
        activity.finish();
    }
}
