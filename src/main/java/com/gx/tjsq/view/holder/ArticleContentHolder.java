/*
 * Binds an Article to a list row that shows a linkified title and an optional picture grid. bind
 * sets the title, puts ArticleContentClickListener on the whole row and ImageGridClickListener on
 * the grid, and both listeners call back into openArticle, so a tap on the row or on any picture
 * opens the same detail screen. Views that may not apply to an item are hidden on each bind
 * because holders are reused.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gx.tjsq.R;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.util.TextLinkifier;
import com.gx.tjsq.view.adapter.BaseViewHolder;
import com.gx.tjsq.view.adapter.PictureGridAdapter;
import com.gx.tjsq.view.activity.ArticleDetailActivity;
import com.gx.tjsq.view.tjview.MyGridView;
import com.gx.tjsq.view.tjview.TextViewFixTouchConsume;
import com.gx.tjsq.view.tjview.TouchableLinkMovementMethod;

/**
 * 资讯文章列表
 */
public class ArticleContentHolder extends BaseViewHolder {

    private TextViewFixTouchConsume contentText;
    private MyGridView imageGrid;

    public ArticleContentHolder(View view) {
        super(view);
        contentText = (TextViewFixTouchConsume) view.findViewById(R.id.text_article_title);
        imageGrid = (MyGridView) view.findViewById(R.id.grid_view);
    }

    /**
     * Starts ArticleDetailActivity from the row's context with the whole Article as the "article"
     * extra; it is package-private so both click listeners in this package can share it.
     */
    void openArticle(Article article) {
        Context context = itemView.getContext();
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article", article);
        context.startActivity(intent);
    }

    @Override
    public void bind(Object data) {
        // Data of any other type leaves the row showing whatever it was last bound to.
        if (data instanceof Article) {
            Article article = (Article) data;
            String title = article.getTitle();//标题

            if (!StringUtils.isEmpty(title)) {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(TextLinkifier.linkify(title, itemView.getContext(), article));
                // The movement method lets the link spans inside the title receive taps.
                contentText.setMovementMethod(TouchableLinkMovementMethod.getInstance());
            } else {
                contentText.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new ArticleContentClickListener(this, article));

            String imgUrl = article.getImgs(); //图片
            // Pictures are shown only when the field is non-empty and contains "http" somewhere;
            // the comma split then gives one grid cell per entry, so two comma-separated addresses
            // yield a two-element array.
            if (!StringUtils.isEmpty(imgUrl) && imgUrl.contains("http")) {
                String[] imgList = imgUrl.split(",");
                if (imgList != null && imgList.length > 0) {
                    Context context = itemView.getContext();
                    imageGrid.setVisibility(View.VISIBLE);
                    PictureGridAdapter adapter = new PictureGridAdapter(imgList, context);
                    imageGrid.setAdapter(adapter);
                    imageGrid.setOnGridItemClickListener(new ImageGridClickListener(this, article));
                } else {
                    imageGrid.setVisibility(View.GONE);
                }
            } else {
                // no images: hide the grid so a reused row drops the previous article's images
                imageGrid.setVisibility(View.GONE);
            }
        }
    }

}
