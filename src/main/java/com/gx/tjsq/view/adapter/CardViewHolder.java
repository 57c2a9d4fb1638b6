/*
 * Holds the views of one manager card and fills them from a UserInfo: the name as title, the
 * signature in the date view, the label names in the count view, and the avatar through
 * ImageLoader. It also wires the call button to CallClickListener. Building a holder puts a new
 * UserApi into the owning adapter's shared helper field.
 */
package com.gx.tjsq.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.UserApi;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.model.UserInfo;

/**
 * <p> Description：卡片视图容器
 */
public class CardViewHolder extends BaseViewHolder {
    final ManagerCardAdapter owner;

    private ImageView imageView;
    private TextView titleView;
    private TextView countView;
    private TextView dateView;
    private TextView callButton;

    public CardViewHolder(ManagerCardAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.imageView = (ImageView) view.findViewById(R.id.card_image);
        this.titleView = (TextView) view.findViewById(R.id.card_title);
        this.countView = (TextView) view.findViewById(R.id.txt_count);
        this.dateView = (TextView) view.findViewById(R.id.txt_date);
        this.callButton = (TextView) view.findViewById(R.id.btn_call);
        // Each holder construction replaces the adapter-wide helper, so all holders end up using
        // the most recently created UserApi.
        owner.helper = new UserApi();
    }

    @Override
    public void bind(Object data) {
        // Models other than UserInfo leave the views untouched, so a reused holder keeps its
        // previous content.
        if (data instanceof UserInfo) {
            UserInfo entry = (UserInfo) data;
            this.titleView.setText(entry.getMgrName());
            this.dateView.setText(entry.getSignature());
            this.countView.setText(entry.getLabelNames());
            this.callButton.setOnClickListener(new CallClickListener(this, entry));
            ImageLoader.getInstance().display(entry.getAvatarUrl(), this.imageView, R.drawable.img_loading);
        }
    }
}
