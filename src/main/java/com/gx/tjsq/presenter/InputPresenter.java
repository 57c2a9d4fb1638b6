/*
 * Forwards input-screen actions to its view: clearing text, toggling the emoji panel, opening a
 * picker dialog and updating a character count.
 */
package com.gx.tjsq.presenter;

import com.gx.tjsq.api.ApiCallback;
import com.gx.tjsq.login.EmptyLoginListener;
import com.gx.tjsq.view.IndexListener;

public class InputPresenter {

    private IndexListener view;
    private ApiCallback model;

    public InputPresenter(IndexListener view){
        this.view = view;
        model = new EmptyLoginListener();
    }


    public void clear(){
        view.clearText();
    }

    public void handleClick() {
        view.toggleEmojiPanel();
    }

    public void show() {
        view.showPickerDialog();
    }

    /**
     * 长度验证
     *
     * @param text
     */
    public void checkLength(String text) {
        // A null text counts as 0. Otherwise the count is String.length in UTF-16 units, so one
        // emoji outside the basic plane counts as 2.
        int len = text == null ? 0 : text.length();
        view.updateTextCount(len);
    }
}
