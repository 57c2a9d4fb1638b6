/*
 * Row holder that shows an Article's title, formatted creation time and one cover image. Tapping
 * the whole row opens the article's detail screen through ArticleClickListener.
 */
package com.gx.tjsq.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.util.DateUtils;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.view.adapter.BaseViewHolder;

public class ArticleViewHolder extends BaseViewHolder {

    private ImageView cover;

    private TextView title;

    private TextView time;

    public ArticleViewHolder(View itemView) {
        super(itemView);
        cover = (ImageView) itemView.findViewById(R.id.cover);
        title = (TextView) itemView.findViewById(R.id.intro);
        time = (TextView) itemView.findViewById(R.id.article_time);
        // The row layout also carries comment and favor widgets, which are hidden for every row
        // this holder creates.
        itemView.findViewById(R.id.comment_image).setVisibility(View.GONE);
        itemView.findViewById(R.id.comment_count).setVisibility(View.GONE);
        itemView.findViewById(R.id.favor_count).setVisibility(View.GONE);
    }

    @Override
    public void bind(Object object) {
        if (object instanceof Article) {
            Article article = (Article) object;
            title.setText(article.getTitle());
            time.setText(DateUtils.formatTime(article.getCreateTime()));
            // Only one image is shown, chosen by StringUtils.findImageUrl from the comma-separated
            // imgs field. img_bg_default_pic is passed as the default picture.
            String singleImageUrl = StringUtils.findImageUrl(article.getImgs(), ",");
            ImageLoader.getInstance().display(singleImageUrl, cover, R.drawable.img_bg_default_pic);
            // A new listener is set on every bind, so a recycled row opens the article it
            // currently shows.
            itemView.setOnClickListener(new ArticleClickListener(this, article));
        }
    }

}
