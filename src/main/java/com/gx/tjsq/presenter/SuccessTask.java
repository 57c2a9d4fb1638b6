/*
 * Runs on the presenter's handler: hands the received Notice to the view's onLoginSuccess, then
 * hides progress.
 */
package com.gx.tjsq.presenter;

import com.gx.tjsq.model.Notice;

class SuccessTask implements Runnable {
    final DataCallback callback;
    final Notice notice;

    SuccessTask(DataCallback callback, Notice notice) {
        this.callback = callback;
        this.notice = notice;
    }

    @Override
    public void run() {
        callback.presenter.view.onLoginSuccess(notice);
        callback.presenter.view.hideProgress();
    }
}
