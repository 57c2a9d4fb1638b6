/*
 * Click handler for the title bar's publish button that starts PublishActivity from the activity
 * hosting the forum fragment.
 */
package com.gx.tjsq.framework.forum;

import android.content.Intent;
import android.view.View;

import com.gx.tjsq.view.activity.PublishActivity;

class OpenPublishListener implements View.OnClickListener {

    final BbsFragment fragment;

    OpenPublishListener(BbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), PublishActivity.class));
    }
}
