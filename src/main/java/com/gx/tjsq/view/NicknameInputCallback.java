/*
 * Nickname input-dialog callback; a submitted text is stored on the activity, then sent to the
 * profile service for NicknameCallback to handle.
 */
package com.gx.tjsq.view;

import com.gx.tjsq.view.dialog.InputCallback;

class NicknameInputCallback implements InputCallback {

    final MyInfoActivity activity;

    NicknameInputCallback(MyInfoActivity a) {
        activity = a;
    }

    public void onCancel() {
    }

    public void onSubmit(String text) {
        // The text is stored before the request, so NicknameCallback can read it from the
        // activity.
        activity.nickname = text;
        activity.userInfoManager.updateNickname(new NicknameCallback(activity), text);
    }
}
