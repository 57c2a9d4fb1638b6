/*
 * Ticket row of the event screen. It shows the ticket's QR code image, its code after a label, and
 * a status icon.
 */
package com.gx.tjsq.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.model.Ticket;
import com.gx.tjsq.view.tjview.RatioImageView;

public class TicketViewHolder extends BaseViewHolder {

    final GroupDetailAdapter owner;
    private RatioImageView photo;
    private TextView numberText;
    private ImageView statusIcon;

    public TicketViewHolder(GroupDetailAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        photo = (RatioImageView) itemView.findViewById(R.id.photo);
        numberText = (TextView) itemView.findViewById(R.id.name);
        statusIcon = (ImageView) itemView.findViewById(R.id.status_icon);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void bind(Object item) {
        if (item instanceof Ticket) {
            Ticket ticket = (Ticket) item;
            ImageLoader.getInstance().display(ticket.getQrcodeUrl(), photo, R.drawable.ic_default_photo);
            // The label comes before the ticket code, so code 12 shows "票号12".
            numberText.setText("票号" + ticket.getTicketCode());
            String status = ticket.getTicketStatus();
            // Status "0" shows the examine icon, "1" shows the pass icon, and any other string
            // shows the close icon. The status must not be null.
            if(status.equals("0")) {
                statusIcon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.ic_examine));
            } else if(status.equals("1")) {
                statusIcon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.ic_pass));
            } else {
                statusIcon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.ic_close));
            }
        }
    }
}
