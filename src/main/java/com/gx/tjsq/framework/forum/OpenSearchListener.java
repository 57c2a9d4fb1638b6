/*
 * Click handler for the title bar's search button: it starts SearchActivity from the forum
 * fragment's host activity, then records the click as a SearchButtonClickedCount analytics event.
 */
package com.gx.tjsq.framework.forum;

import android.content.Intent;
import android.view.View;

import com.gx.tjsq.view.SearchActivity;
import com.umeng.analytics.MobclickAgent;

class OpenSearchListener implements View.OnClickListener {

    final BbsFragment fragment;

    OpenSearchListener(BbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class));
        MobclickAgent.onEvent(fragment.getContext(), "SearchButtonClickedCount");
    }
}
