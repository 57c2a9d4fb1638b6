package com.gx.tjsq.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TopicItemClickListener implements AdapterView.OnItemClickListener {

    final TopicActivity activity;

    TopicItemClickListener(final TopicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the filtered list; the name goes back as a #topic#, as from the full list.
        String keyword = "#" + parent.getItemAtPosition(position) + "#";
        Intent intent = new Intent();
        // The caller reads the chosen keyword back under "topicKeyword".
        intent.putExtra("topicKeyword", keyword);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
