/*
 * Empty package-private class that has only a no-argument constructor and no state.
 */
package com.gx.tjsq.view.adapter;

class EmptyMarker {
    EmptyMarker() {
        //Default constructor
    }
}
