package com.gx.tjsq.view.tjview;

/**
 * Receives the text of a tapped link (a "#topic#", an "@name" or a URL).
 */
public interface LinkClickListener {

    void onLinkClick(String text);
}
