/*
 * Receives the input dialog's outcome: the typed text on submit, or a cancellation.
 */
package com.gx.tjsq.view.dialog;

public interface InputCallback {

    void onCancel();

    void onSubmit(String content);

}
