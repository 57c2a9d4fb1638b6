/*
 * Network callback for a follow toggle started from FavoriteViewHolder. A status of -999 starts
 * the login screen for a result. Any other status writes the returned follow state into the
 * holder's flag and icon, then shows a toast. Errors are ignored.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.widget.Toast;

import com.gx.tjsq.R;
import com.gx.tjsq.framework.LoginNavigator;
import com.tj.framework.net.RequestCallback;

class FavoriteCallback implements RequestCallback {

	final FavoriteViewHolder owner;

	FavoriteCallback(FavoriteViewHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onError(Exception e, int statusCode) {
	}

	public void onSuccess(Integer result, int statusCode, String msg) {
		// -999: not signed in, open the login screen
		if (statusCode == -999) {
			// The request code is stored on the holder before login starts, so the holder reads 26
			// when the result comes back.
			owner.requestCode = 26;
			LoginNavigator.startLoginForResult(owner.activity, owner.requestCode);
		} else {
			Context context = owner.itemView.getContext();
			// A result of 1 means followed, and any other value is treated as not followed. The
			// Integer is unboxed here, so it must not be null on this branch.
			if (1 == result) {
				owner.favorited = true;
				owner.favoriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_follow));
			} else {
				owner.favorited = false;
				owner.favoriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unfollow));
			}
			Toast.makeText(owner.itemView.getContext(), "操作成功", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResult(Object object, int statusCode, String msg) {
		// Casts the untyped result to Integer; any other object type throws ClassCastException.
		onSuccess((Integer) object, statusCode, msg);
	}

}
