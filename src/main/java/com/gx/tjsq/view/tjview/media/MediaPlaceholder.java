/*
 * Declares an empty package-private class with no state or behavior.
 */
package com.gx.tjsq.view.tjview.media;

class MediaPlaceholder {
}
