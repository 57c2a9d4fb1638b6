/*
 * Row holder that shows an Event's title and one cover image chosen by StringUtils.findImageUrl
 * from its comma-separated imgs field. It sets no click listener, and an object that is not an
 * Event leaves the row unchanged.
 */
package com.gx.tjsq.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.model.Event;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.view.adapter.BaseViewHolder;

public class TitleImageViewHolder extends BaseViewHolder {
	
	private TextView title;

	private ImageView cover;

	public TitleImageViewHolder(View itemView) {
		super(itemView);
		title = (TextView) itemView.findViewById(R.id.intro);
		cover = (ImageView) itemView.findViewById(R.id.cover);
	}

	@Override
	public void bind(Object object) {
		if (object instanceof Event) {
			Event activity = (Event) object;
			title.setText(activity.getTitle());
			String singleImageUrl = StringUtils.findImageUrl(activity.getImgs(), ",");
			ImageLoader.getInstance().display(singleImageUrl, cover, R.drawable.img_bg_default_pic);
		}
	}
}
