/*
 * Builds the one shared MediaPlayerManager in a static initializer when this holder class is first
 * loaded.
 */
package com.gx.tjsq.view.tjview.media;

final class MediaPlayerHolder {

    static MediaPlayerManager instance;

    static {
        instance = new MediaPlayerManager();

    }
}
