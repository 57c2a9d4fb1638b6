/*
 * Shows progress, hands the view's username and password to the model, and receives the outcome
 * through DataCallback.
 */
package com.gx.tjsq.presenter;

import android.os.Handler;

import com.gx.tjsq.api.KeyValueCallback;
import com.gx.tjsq.login.LoginManager;
import com.gx.tjsq.view.DataView;

public class DataPresenter {
    DataView view;
    Handler handler;
    private KeyValueCallback model;

    public DataPresenter(DataView view) {
        // The no-argument Handler binds to the creating thread's looper, so the presenter must be
        // built on a thread that has one.
        this.handler = new Handler();
        this.view = view;
        this.model = new LoginManager();
    }

    public void load() {
        view.showProgress();
        model.onResult(view.getUsername(), view.getPassword(), new DataCallback(this));
    }

    public void release() {
        view.clearUsername();
        view.clearPassword();
    }
}
