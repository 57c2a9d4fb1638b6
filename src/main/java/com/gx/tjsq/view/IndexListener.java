package com.gx.tjsq.view;

/**
 * The compose screen as InputPresenter drives it: text counter, photo picker, emoji panel.
 */
public interface IndexListener {

    void updateTextCount(int count);

    void showPickerDialog();

    void clearText();

    void toggleEmojiPanel();
}
