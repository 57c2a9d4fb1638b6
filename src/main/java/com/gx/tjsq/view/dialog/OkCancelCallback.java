/*
 * Receives the confirm dialog's result from its positive or negative button.
 */
package com.gx.tjsq.view.dialog;

public interface OkCancelCallback {

    void onConfirm();

    void onCancel();
}
