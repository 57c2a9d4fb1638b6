/*
 * The calls a presenter makes on the login screen: read and clear the two fields, show and hide
 * progress, and report the result, with a Notice on success.
 */
package com.gx.tjsq.view;

import com.gx.tjsq.model.Notice;

/**
 * The login form a DataPresenter drives.
 */
public interface DataView {

    String getUsername();

    String getPassword();

    void clearUsername();

    void clearPassword();

    void showProgress();

    void hideProgress();

    void onLoginSuccess(Notice notice);

    void onLoginFailed();
}
