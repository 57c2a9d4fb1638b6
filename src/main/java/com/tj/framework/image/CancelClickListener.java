/*
 * Finishes the given PictureClipActivity when clicked, for the title bar's back button; no result
 * is set, so the caller sees RESULT_CANCELED.
 */
package com.tj.framework.image;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener{

    final PictureClipActivity activity;
    CancelClickListener(PictureClipActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
