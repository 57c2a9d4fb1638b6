/*
 * Handles the reply to a toggle request from an ItemViewHolder. A -999 code stores request code 26
 * on the holder and opens the login screen with it. Otherwise the reply value sets the owner's
 * expanded flag and the badge icon, and a toast follows.
 */
package com.gx.tjsq.view.adapter;

import android.content.Context;
import android.widget.Toast;

import com.gx.tjsq.R;
import com.gx.tjsq.framework.LoginNavigator;
import com.tj.framework.net.RequestCallback;

class ToggleCallback implements RequestCallback {
    final ItemViewHolder owner;

    ToggleCallback(ItemViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Exception e, int code) {

    }

    public void onToggleResult(Integer outcome, int code, String message) {
        if (code == -999) {
            // not logged in: open the login screen first
            owner.requestCode = 26;
            LoginNavigator.startLoginForResult(owner.owner.activity, owner.requestCode);
        } else {
            Context context = owner.itemView.getContext();
            // The outcome must be non-null here. A value of 1 sets expanded to true and shows the
            // accepted icon; any other value sets it to false and shows the empty icon.
            if (1 == outcome.intValue()) {
                owner.owner.expanded = true;
                owner.badgeView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_vote_accepted));
            } else {
                owner.owner.expanded = false;
                owner.badgeView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_vote_empty));
            }
            Toast.makeText(owner.itemView.getContext(), "操作成功", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onResponse(Object outcome, int code, String message) {
        onToggleResult((Integer) outcome, code, message);
    }
}
