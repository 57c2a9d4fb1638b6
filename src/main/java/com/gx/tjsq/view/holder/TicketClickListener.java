/*
 * Click handler that CouponViewHolder sets on each ticket row. It starts ActivityTicketActivity
 * with the bound Event under the "activity" extra, using the row view's context.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gx.tjsq.model.Event;
import com.gx.tjsq.view.activity.ActivityTicketActivity;

class TicketClickListener implements View.OnClickListener {

	final CouponViewHolder owner;

	final Event activity;

	TicketClickListener(CouponViewHolder owner, Event activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Context context = owner.itemView.getContext();
		Intent intent = new Intent(context, ActivityTicketActivity.class);
		intent.putExtra("activity", activity);
		context.startActivity(intent);
	}

}
