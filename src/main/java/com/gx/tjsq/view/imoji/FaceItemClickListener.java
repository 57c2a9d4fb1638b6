/*
 * Passes the string of the tapped emoji grid cell, read from the adapter at that position, to
 * FaceRelativeLayout.input, which types it or deletes.
 */
package com.gx.tjsq.view.imoji;

import android.view.View;
import android.widget.AdapterView;

class FaceItemClickListener implements AdapterView.OnItemClickListener {
    final FaceRelativeLayout layout;

    FaceItemClickListener(FaceRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        layout.input((String) parent.getItemAtPosition(position));
    }
}
