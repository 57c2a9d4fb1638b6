/*
 * Row holder that renders an Event as a ticket: title, an expiry line built from the end time,
 * location, a count, a usage status and a cover image. Tapping the row opens the ticket screen
 * through TicketClickListener, which carries the bound Event.
 */
package com.gx.tjsq.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.model.Event;
import com.gx.tjsq.util.DateUtils;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.view.adapter.BaseViewHolder;

public class CouponViewHolder extends BaseViewHolder {

	private ImageView cover;

	private TextView title;

	private TextView expiry;

	private TextView subtitle;

	private TextView countText;

	private TextView status;

	public CouponViewHolder(View itemView) {
		super(itemView);
		cover = (ImageView) itemView.findViewById(R.id.ticket_icon);
		title = (TextView) itemView.findViewById(R.id.ticket_title);
		expiry = (TextView) itemView.findViewById(R.id.ticket_time);
		subtitle = (TextView) itemView.findViewById(R.id.ticket_localize);
		countText = (TextView) itemView.findViewById(R.id.item_count);
		status = (TextView) itemView.findViewById(R.id.ticket_status);
	}

	@Override
	public void bind(Object object) {

		if (object instanceof Event) {
			Event activity = (Event) object;
			title.setText(activity.getTitle());
			expiry.setText("有效期至 " + DateUtils.formatTime(activity.getEndTime()));
			subtitle.setText(activity.getLocation());

			// The count is the sign-up member count followed by a unit suffix; for example, 3 is
			// shown as "3张".
			int count = activity.getSignUpMemberCount();
			countText.setText(count + "张");

			// Sign-up status 2 shows the expired label and 1 shows the used label. Every other
			// value, including 0 or a negative number, shows the pending label.
			int state = activity.getSignUpStatus();
			if (state == 2) {
				status.setText("已过期");
			} else if (state == 1) {
				status.setText("已使用");
			} else {
				status.setText("待使用");
			}

			String singleImageUrl = StringUtils.findImageUrl(activity.getImgs(), ",");
			ImageLoader.getInstance().display(singleImageUrl, cover, R.drawable.img_bg_default_pic_f);
			// Replaced on each bind so a recycled row opens its current Event.
			itemView.setOnClickListener(new TicketClickListener(this, activity));
		}

	}

}
