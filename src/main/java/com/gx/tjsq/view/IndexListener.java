package com.gx.tjsq.view;

/**
 * Reports the selected index, or a reset of the selection.
 */
public interface IndexListener {

    void onIndexSelected(int index);

    void onReset();
}
