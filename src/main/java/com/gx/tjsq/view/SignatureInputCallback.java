/*
 * Signature input-dialog callback; submitted text is stored on the activity, then sent to the
 * profile service for SignatureCallback to handle.
 */
package com.gx.tjsq.view;

import com.gx.tjsq.view.dialog.InputCallback;

class SignatureInputCallback implements InputCallback {

    final MyInfoActivity activity;

    SignatureInputCallback(MyInfoActivity a) {
        activity = a;
    }

    public void onCancel() {
    }

    public void onSubmit(String text) {
        // Stored before the request is sent, so SignatureCallback can read the new value from the
        // activity.
        activity.signature = text;
        activity.userInfoManager.updateSignature(new SignatureCallback(activity), text);
    }
}
