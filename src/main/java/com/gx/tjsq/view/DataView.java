package com.gx.tjsq.view;

import com.gx.tjsq.model.Notice;

/**
 * The login form a DataPresenter drives. The screen implements the login names; the presenter
 * calls the general names, each of which is one of them.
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

    default String getKey() {
        return getUsername();
    }

    default String getValue() {
        return getPassword();
    }

    default void showLoading() {
        showProgress();
    }

    default void hideLoading() {
        hideProgress();
    }

    default void stopLoading() {
        hideProgress();
    }

    default void releaseViews() {
        clearUsername();
        clearPassword();
    }

    default void showNotice(Notice notice) {
        onLoginSuccess(notice);
    }

    default void showError() {
        onLoginFailed();
    }
}
