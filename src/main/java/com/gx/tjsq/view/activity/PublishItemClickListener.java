/*
 * Handles taps on PublishActivity's image grid. The last cell shows emojiHelper, and every other
 * cell opens GalleryActivity.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PublishItemClickListener implements AdapterView.OnItemClickListener {

    final PublishActivity activity;

    PublishItemClickListener(final PublishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getCount()-1 is the last position. With 4 cells, position 3 shows emojiHelper and
        // positions 0 to 2 open the gallery.
        if(position == activity.imageAdapter.getCount()-1) {
            activity.emojiHelper.show();
        } else {
            Intent intent = new Intent(activity, GalleryActivity.class);
            activity.startActivity(intent);
        }
    }

}
