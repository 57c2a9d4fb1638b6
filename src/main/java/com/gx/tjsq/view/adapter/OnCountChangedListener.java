/*
 * Callback reporting the new selection size and the clicked position after SelectClickListener
 * changes a selection.
 */
package com.gx.tjsq.view.adapter;

public interface OnCountChangedListener {
    public void onCountChanged(int cnt, int position);
}
