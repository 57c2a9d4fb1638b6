/*
 * Row holder for a user list entry that shows the nickname, labels, signature, avatar and a follow
 * icon. The follow state lives in the package-visible fields favorited, favoriteIcon, favoriteApi,
 * activity and requestCode. FavoriteClickListener reads these to send the request, and
 * FavoriteCallback writes them back after the response, so the holder, listener and callback share
 * one set of mutable state for each row.
 */
package com.gx.tjsq.view.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.UserApi;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.model.UserInfo;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.view.adapter.BaseViewHolder;
import com.gx.tjsq.view.tjview.CircleImageView;

public class FavoriteViewHolder extends BaseViewHolder {

	/**
	 * Reset from the bound UserInfo on each bind and overwritten by FavoriteCallback after a
	 * successful response.
	 */
	boolean favorited = false;

	private TextView timeText;

	ImageView favoriteIcon;

	private TextView name;

	private TextView summary;

	private CircleImageView avatar;

	/**
	 * Created once in the constructor and reused for every bind of this holder.
	 */
	UserApi favoriteApi;

	/**
	 * Host activity that FavoriteCallback uses to start the login screen for a result.
	 */
	Activity activity;

	int requestCode;

	public FavoriteViewHolder(View itemView, Activity activity) {
		super(itemView);
		this.activity = activity;
		avatar = (CircleImageView) itemView.findViewById(R.id.image_icon);
		name = (TextView) itemView.findViewById(R.id.text_title);
		summary = (TextView) itemView.findViewById(R.id.text_summary);
		timeText = (TextView) itemView.findViewById(R.id.signature_text);
		favoriteIcon = (ImageView) itemView.findViewById(R.id.image_button);
		favoriteApi = new UserApi();
	}

	@Override
	public void bind(Object object) {

		if (object instanceof UserInfo) {
			UserInfo item = (UserInfo) object;
			favorited = item.isFollow();

			name.setText(item.getNickname());
			// Labels are hidden when StringUtils.isNullString reports them as absent. They are
			// made visible again otherwise, because a recycled row may have hidden them.
			if (StringUtils.isNullString(item.getLabelNames())) {
				summary.setVisibility(View.GONE);
			} else {
				summary.setText(item.getLabelNames());
				summary.setVisibility(View.VISIBLE);
			}
			timeText.setText(item.getSignature());

			Context context = itemView.getContext();
			
			// no follow button for the signed-in user's own entry
			if (item.getId() != UserSession.userId) {
				// Both branches set visibility explicitly, because the same holder may earlier
				// have hidden the icon for the signed-in user's own entry.
				if (favorited) {
					favoriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_follow));
					favoriteIcon.setVisibility(View.VISIBLE);
				} else {
					favoriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unfollow));
					favoriteIcon.setVisibility(View.VISIBLE);
				}
			} else {
				favoriteIcon.setVisibility(View.GONE);
			}

			// The listener is attached even for the user's own entry, whose icon is hidden.
			favoriteIcon.setOnClickListener(new FavoriteClickListener(this, item));
			ImageLoader.getInstance().display(item.getAvatarUrl(), avatar, R.drawable.img_bg_default_pic_f);
		}

	}

}
