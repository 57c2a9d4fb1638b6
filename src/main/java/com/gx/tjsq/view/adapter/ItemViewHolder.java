/*
 * One user row for ItemsAdapter: it shows the nickname, signature and avatar, and picks a badge
 * image from the adapter's mode. A badge click runs ActionClickListener, and a row click runs
 * DetailClickListener. Binding also writes the adapter-wide expanded flag, so the flag holds the
 * state of the most recently bound row. Construction hides the badge when the adapter disables
 * buttons, and it replaces the adapter's shared UserApi.
 */
package com.gx.tjsq.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.UserApi;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.model.UserInfo;

public class ItemViewHolder extends BaseViewHolder {
    final ItemsAdapter owner;
    int requestCode;
    private ImageView imageView;
    private TextView titleView;
    private TextView subtitleView;
    ImageView badgeView;

    public ItemViewHolder(ItemsAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.imageView = (ImageView) view.findViewById(R.id.item_image);
        this.titleView = (TextView) view.findViewById(R.id.item_title);
        this.subtitleView = (TextView) view.findViewById(R.id.txt_subtitle);
        this.badgeView = (ImageView) view.findViewById(R.id.badge);
        if (!this.owner.showButton) {
            this.badgeView.setVisibility(View.GONE);
        }
        owner.helper = new UserApi();
    }

    @Override
    public void bind(Object data) {
        if (data instanceof UserInfo) {
            UserInfo entry = (UserInfo) data;

            this.titleView.setText(entry.getNickname());
            this.subtitleView.setText(entry.getSignature());
            // Mode 1 always shows the btn_subscribe image. Mode 2 picks it from the entry's
            // followed flag, where 1 gives btn_subscribe and anything else gives btn_unsubscribe.
            // Any other mode keeps the previous image and expanded value.
            if (owner.mode == 1) {
                owner.expanded = true;
                this.badgeView.setImageDrawable(itemView.getResources().getDrawable(R.drawable.btn_subscribe));
            } else if (owner.mode == 2) {
                if (entry.getFollowed() == 1) {
                    owner.expanded = true;
                    this.badgeView.setImageDrawable(itemView.getResources().getDrawable(R.drawable.btn_subscribe));
                } else {
                    owner.expanded = false;
                    this.badgeView.setImageDrawable(itemView.getResources().getDrawable(R.drawable.btn_unsubscribe));
                }
            }

            this.badgeView.setOnClickListener(new ActionClickListener(this, entry));
            this.itemView.setOnClickListener(new DetailClickListener(this, entry));

            ImageLoader.getInstance().display(entry.getAvatarUrl(), this.imageView, R.drawable.img_loading);
        }
    }

}
