/*
 * Runs on the presenter's handler: reports the failed login to the view, then hides progress.
 */
package com.gx.tjsq.presenter;

class ErrorTask implements Runnable {
    final DataCallback callback;

    ErrorTask(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.presenter.view.onLoginFailed();
        callback.presenter.view.hideProgress();
    }
}
