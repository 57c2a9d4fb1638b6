/*
 * Binds a PraiseMessage to a like-notification row with the liker's name, avatar, time and a fixed
 * label, plus, for type 13, a preview of the liked article. Tapping that preview goes through
 * PraiseArticleListener to the article's detail screen. It looks up the same view ids as the
 * comment row, and hides the like and comment controls for type 13.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.PraiseMessage;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.util.DateUtils;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.util.TextLinkifier;
import com.gx.tjsq.view.adapter.BaseViewHolder;
import com.gx.tjsq.view.tjview.ArticleListener;
import com.gx.tjsq.view.tjview.TextViewFixTouchConsume;

/**
 * Shows a like notification from a PraiseMessage: who liked, when, and optionally the liked article.
 */
public class PraiseHolder extends BaseViewHolder {


    private TextViewFixTouchConsume contentText;
    private TextView nameText;
    private TextView timeText;
    private ImageView avatar;
    private TextView likeCount;
    private ImageView commentIcon;

    private RelativeLayout articleLayout;
    private ImageView articleImage;
    private TextView articleTitle;

    /**
     * Row variant; only 13 looks up the article preview views, so they stay null for other types
     * and bind touches them only under the same check.
     */
    private int type;

    public PraiseHolder(View itemView, int type, ArticleListener listener) {
        super(itemView);
        this.type = type;

        contentText = (TextViewFixTouchConsume) itemView.findViewById(R.id.item_article_text);
        nameText = (TextView) itemView.findViewById(R.id.item_article_name);
        timeText = (TextView) itemView.findViewById(R.id.item_article_time);
        avatar = (ImageView) itemView.findViewById(R.id.item_article_avatar);
        likeCount = (TextView) itemView.findViewById(R.id.item_article_like);
        commentIcon = (ImageView) itemView.findViewById(R.id.item_article_comment);

        // 原始文章界面
        if (type == 13) {
            articleLayout = (RelativeLayout) itemView.findViewById(R.id.layout_index_article);
            articleImage = (ImageView) itemView.findViewById(R.id.item_original_article_image);
            articleTitle = (TextView) itemView.findViewById(R.id.item_original_article_title);
            // Neither likeCount nor commentIcon gets a click listener in this holder; for type 13
            // they are hidden as well.
            likeCount.setVisibility(View.GONE);
            commentIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(Object data) {
        // Non-PraiseMessage data leaves the previous item's content on screen.
        if (data instanceof PraiseMessage) {
            PraiseMessage msg = (PraiseMessage) data;
            // Every message gets the same fixed label; only the name, time and avatar vary.
            contentText.setText("为你点赞");
            nameText.setText(msg.getUsername());
            timeText.setText(DateUtils.formatTime(msg.getCreateTime()));

            ImageLoader.getInstance().display(msg.getHeadImgUrl(), avatar, R.drawable.apprentice_avatar);

            final Context context = itemView.getContext();

            if (type == 13) {
                // 点击原文章
                articleLayout.setOnClickListener(new PraiseArticleListener(this, context, msg));
                Article article = msg.getArticle();
                if (article != null) {
                    articleLayout.setVisibility(View.VISIBLE);

                    String title = article.getTitle();
                    // A missing title falls back to the article's content for the preview line.
                    if (StringUtils.isEmpty(title)) {
                        title = article.getContent();
                    }
                    articleTitle.setText(TextLinkifier.linkify(title, context, article));

                    String imgUrl = StringUtils.findImageUrl(article.getImgs(), ",");
                    ImageLoader.getInstance().display(imgUrl, articleImage, R.drawable.apprentice_avatar);
                } else {
                    // Hidden when the message has no article, so a reused row does not keep the
                    // previous preview.
                    articleLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
