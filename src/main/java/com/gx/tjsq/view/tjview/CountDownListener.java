package com.gx.tjsq.view.tjview;

/**
 * Told when a form removes itself, so the owner can lower its count.
 */
public interface CountDownListener {

    void onCountDown();
}
