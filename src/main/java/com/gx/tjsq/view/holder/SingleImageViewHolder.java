/*
 * Row holder that shows an Article's title, with the first comma-separated piece of its imgs field
 * as the cover. Row clicks go through ActivityClickListener, which picks the event or article
 * screen by content type.
 */
package com.gx.tjsq.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.view.adapter.BaseViewHolder;

public class SingleImageViewHolder extends BaseViewHolder {

	private ImageView cover;

	private TextView title;

	public SingleImageViewHolder(View itemView) {
		super(itemView);
		cover = (ImageView) itemView.findViewById(R.id.review_cover);
		title = (TextView) itemView.findViewById(R.id.review_intro);
	}

	@Override
	public void bind(Object object) {
		if (object instanceof Article) {
			Article article = (Article) object;

			title.setText(article.getTitle());
			// imgs must not be null here. split always returns at least one element, so a value
			// without commas loads the whole string, and "a.jpg,b.jpg" loads "a.jpg".
			String[] pieces = article.getImgs().split(",");
			if (pieces != null && pieces.length > 0) {
				ImageLoader.getInstance().display(pieces[0], cover, R.drawable.img_bg_default_pic);
			}

			itemView.setOnClickListener(new ActivityClickListener(this, article));
		}

	}

}
