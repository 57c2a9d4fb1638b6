/*
 * Image row for a type-1 event. It shows the header's QR code image with a default placeholder and
 * a status icon chosen from the activity status. The name label is hidden because this row has no
 * caption.
 */
package com.gx.tjsq.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.gx.tjsq.R;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.model.ActivityTickets;
import com.gx.tjsq.view.tjview.RatioImageView;

public class GroupViewHolder extends BaseViewHolder {

    final GroupDetailAdapter owner;
    private RatioImageView photo;
    private ImageView statusIcon;

    public GroupViewHolder(GroupDetailAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        photo = (RatioImageView) itemView.findViewById(R.id.photo);
        statusIcon = (ImageView) itemView.findViewById(R.id.status_icon);
        itemView.findViewById(R.id.name).setVisibility(View.GONE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void bind(Object item) {
        // Items that are not ActivityTickets leave the row unchanged.
        if (item instanceof ActivityTickets) {
            ActivityTickets activity = (ActivityTickets) item;
            ImageLoader.getInstance().display(activity.getXiaoxinQrcodes(), photo, R.drawable.ic_default_photo);
            // Status is compared as a string: "0" shows the close icon, and every other value
            // shows the examine icon.
            if (activity.getActivityStatus().equals("0")) {
                statusIcon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.ic_close));
            } else {
                statusIcon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.ic_examine));
            }
        }
    }
}
