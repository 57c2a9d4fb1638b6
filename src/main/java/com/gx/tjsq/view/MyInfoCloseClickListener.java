package com.gx.tjsq.view;

import android.view.View;

class MyInfoCloseClickListener implements View.OnClickListener {

    final MyInfoActivity activity;

    MyInfoCloseClickListener(MyInfoActivity a) {
        activity = a;
    }

    public void onClick(View view) {
        // -1 is RESULT_OK, so the caller sees success even on close.
        activity.setResult(-1);
        activity.finish();
    }
}
