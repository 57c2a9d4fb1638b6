/*
 * Passes load results to the presenter's handler as an ErrorTask or a SuccessTask, so the view
 * updates run on the thread that created the presenter.
 */
package com.gx.tjsq.presenter;

import com.gx.tjsq.model.Notice;

class DataCallback implements LoadCallback {
    final DataPresenter presenter;

    DataCallback(DataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError() {
        presenter.handler.post(new ErrorTask(this));
    }

    @Override
    public void onSuccess(Notice message) {
        presenter.handler.post(new SuccessTask(this, message));
    }
}
