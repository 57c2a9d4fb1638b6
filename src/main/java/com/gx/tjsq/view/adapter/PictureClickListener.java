/*
 * Opens PictureActivity on a tapped grid picture, passing the adapter's whole image array as
 * "images" and the tapped index as "index". It starts the activity from the grid parent's context
 * and adds FLAG_ACTIVITY_NEW_TASK, which lets the start succeed even when that context is not an
 * activity.
 */
package com.gx.tjsq.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.gx.tjsq.view.activity.PictureActivity;

/**
 * <p> Description：图集适配器点击监听器
 */
class PictureClickListener implements View.OnClickListener {
    final PictureGridAdapter adapter;
    final ViewGroup parent;
    final int position;

    PictureClickListener(PictureGridAdapter adapter, ViewGroup parent, int position) {
        this.adapter = adapter;
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Context context = this.parent.getContext();
        Intent i = new Intent(context, PictureActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("images", this.adapter.images);
        i.putExtra("index", this.position);
        context.startActivity(i);
    }

}
