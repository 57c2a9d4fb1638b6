package com.gx.tjsq.view.tjview;

/**
 * Tap on a MyGridView that no cell consumed; position is the cell under the finger, or
 * AdapterView.INVALID_POSITION. Returns true when the tap was handled.
 */
public interface OnGridItemClickListener {

    boolean onItemClick(int position);
}
