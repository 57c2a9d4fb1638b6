/*
 * Binds the author of an Article into a user row: nickname, optional label text, avatar, and an
 * icon shown only when getEssence is true. A tap on the avatar goes through UserClickListener to
 * the author's home page.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.view.adapter.BaseViewHolder;
import com.gx.tjsq.view.tjview.CircleImageView;

/**
 * 用户信息
 */
public class UserHolder extends BaseViewHolder {

    private CircleImageView avatar;
    private TextView nameText;
    private TextView signatureText;
    private ImageView verifiedIcon;

    public UserHolder(View view) {
        super(view);
        avatar = (CircleImageView) view.findViewById(R.id.item_user_avatar);
        nameText = (TextView) view.findViewById(R.id.item_user_name);
        signatureText = (TextView) view.findViewById(R.id.item_user_signature);
        verifiedIcon = (ImageView) view.findViewById(R.id.item_user_verified);
    }

    @Override
    public void bind(Object data) {
        // Non-Article data leaves the row as it was last bound.
        if (data instanceof Article) {
            Article article = (Article) data;
            // A null nickname leaves the name empty.
            nameText.setText(article.getNickname());
            String signature = article.getLabelText();
            // The signature is hidden for items without a label, so a reused row drops the last one.
            if (!StringUtils.isNullString(signature)) {
                signatureText.setText(signature);
                signatureText.setVisibility(View.VISIBLE);
            } else {
                signatureText.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().display(article.getHeadImgUrl(), avatar, R.drawable.apprentice_avatar);
            // Both branches set the visibility, so a reused row never keeps the icon from an
            // earlier item.
            if (article.getEssence()) {
                verifiedIcon.setVisibility(View.VISIBLE);
            } else {
                verifiedIcon.setVisibility(View.GONE);
            }
            final Context context = itemView.getContext();
            // A new listener on each bind ties the tap to the article now shown rather than to the
            // one first bound.
            avatar.setOnClickListener(new UserClickListener(this, context, article));
        }
    }

}
