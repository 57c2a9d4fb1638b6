package com.gx.tjsq.view.tjview;

/**
 * A form field failed validation; the message is shown to the user.
 */
public class FormValidationException extends Exception {

    public FormValidationException(String message) {
        super(message);
    }
}
