/*
 * Click handler for the title-bar avatar that starts MyActivity on top of the activity hosting the
 * forum fragment.
 */
package com.gx.tjsq.framework.forum;

import android.content.Intent;
import android.view.View;

import com.gx.tjsq.view.MyActivity;

class OpenMyActivityListener implements View.OnClickListener {

    final BbsFragment fragment;

    OpenMyActivityListener(BbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), MyActivity.class)); }
}
