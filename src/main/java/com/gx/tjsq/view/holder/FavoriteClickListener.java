/*
 * Click handler on the follow icon. It calls followUser with the bound user's id through the
 * holder's UserApi, passing a new FavoriteCallback that applies the response to the same holder.
 */
package com.gx.tjsq.view.holder;

import android.view.View;

import com.gx.tjsq.model.UserInfo;

class FavoriteClickListener implements View.OnClickListener {

	final FavoriteViewHolder owner;

	final UserInfo item;

	FavoriteClickListener(FavoriteViewHolder owner, UserInfo item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (owner.favorited) {
			owner.favoriteApi.followUser(new FavoriteCallback(owner), item.getId());
		} else {
			owner.favoriteApi.followUser(new FavoriteCallback(owner), item.getId());
		}
	}

}
