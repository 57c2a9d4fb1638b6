/*
 * Binds a Reply to a comment row: author, avatar, time, linkified content and a like count with a
 * liked or unliked icon, plus, for type 12, a preview of the article the reply belongs to. bind
 * puts LikeClickListener on the count and CommentClickListener on the comment icon. Both read the
 * package-private listener, and LikeClickListener also flips liked and the count's icon, so bind
 * must reset both from the Reply each time a row is reused.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.DiscussApi;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.Reply;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.util.DateUtils;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.util.TextLinkifier;
import com.gx.tjsq.view.adapter.BaseViewHolder;
import com.gx.tjsq.view.tjview.ArticleListener;
import com.gx.tjsq.view.tjview.TextViewFixTouchConsume;
import com.gx.tjsq.view.tjview.TouchableLinkMovementMethod;

/**
 * 评论列表展示
 */
public class FeedItemHolder extends BaseViewHolder {


    private TextViewFixTouchConsume contentText;
    private TextView nameText;
    private TextView sourceText;
    private TextView timeText;
    private ImageView avatar;
    TextView likeCount;
    private ImageView commentIcon;

    private RelativeLayout articleLayout;
    private ImageView articleImage;
    private TextView articleTitle;

    /**
     * Row variant chosen by the caller; only 12 looks up the article preview views, so those
     * fields stay null for other types and bind uses them only under the same check.
     */
    private int type;
    private DiscussApi helper;
    /**
     * May be null; both click listeners check it before calling.
     */
    ArticleListener listener;
    /**
     * Like state the icon currently shows, shared with LikeClickListener, which toggles it on each
     * tap.
     */
    boolean liked = false;

    public FeedItemHolder(View itemView, int type, ArticleListener listener) {
        super(itemView);
        this.type = type;
        this.listener = listener;

        helper = new DiscussApi();

        contentText = (TextViewFixTouchConsume) itemView.findViewById(R.id.item_article_text);
        // Set once here rather than on every bind, so links in the content are tappable for every
        // item this holder shows.
        contentText.setMovementMethod(TouchableLinkMovementMethod.getInstance());
        nameText = (TextView) itemView.findViewById(R.id.item_article_name);
        sourceText = (TextView) itemView.findViewById(R.id.item_article_source);
        timeText = (TextView) itemView.findViewById(R.id.item_article_time);
        avatar = (ImageView) itemView.findViewById(R.id.item_article_avatar);
        likeCount = (TextView) itemView.findViewById(R.id.item_article_like);
        commentIcon = (ImageView) itemView.findViewById(R.id.item_article_comment);

        // 原始文章界面
        if (type == 12) {
            articleLayout = (RelativeLayout) itemView.findViewById(R.id.layout_index_article);
            articleImage = (ImageView) itemView.findViewById(R.id.item_original_article_image);
            articleTitle = (TextView) itemView.findViewById(R.id.item_original_article_title);
            // The type-12 layout hides the like and comment controls, though bind still attaches
            // their listeners.
            likeCount.setVisibility(View.GONE);
            commentIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(Object data) {
        if (data instanceof Reply) {
            Reply reply = (Reply) data;
            contentText.setText(TextLinkifier.linkify(reply.getContent(), itemView.getContext(), reply.getArticle()));
            nameText.setText(reply.getUserNickName());
            timeText.setText(DateUtils.formatTime(reply.getUpdateTime()));
            sourceText.setVisibility(View.GONE);

            int count = reply.getPraiseCount();
            // Only a hadPraise of exactly 1 counts as liked; any other value shows the unliked
            // icon.
            liked = (reply.getHadPraise() == 1);
            likeCount.setText("" + count);
            if (liked) {
                likeCount.setCompoundDrawablesWithIntrinsicBounds(itemView.getContext().getResources().getDrawable(R.drawable.liked), null, null, null);
            } else {
                likeCount.setCompoundDrawablesWithIntrinsicBounds(itemView.getContext().getResources().getDrawable(R.drawable.like), null, null, null);
            }
            ImageLoader.getInstance().display(reply.getUserHeadImg(), avatar, R.drawable.apprentice_avatar);

            likeCount.setOnClickListener(new LikeClickListener(this, reply));
            commentIcon.setOnClickListener(new CommentClickListener(this, reply));

            // 点击原文章
            if (type == 12) {
                final Context context = itemView.getContext();
                // The listener is attached before the null check, so it is set even while the
                // layout is hidden.
                articleLayout.setOnClickListener(new ReplyArticleListener(this, reply, context));
                Article article = reply.getArticle();
                if (article != null) {
                    articleLayout.setVisibility(View.VISIBLE);

                    String title = article.getTitle();
                    // An article without a title falls back to its content text for the preview
                    // line.
                    if (StringUtils.isEmpty(title)) {
                        title = article.getContent();
                    }
                    articleTitle.setText(TextLinkifier.linkify(title, context, article));

                    // The comma-separated imgs field is reduced by StringUtils.findImageUrl to the
                    // single string handed to the image loader.
                    String imgUrl = StringUtils.findImageUrl(article.getImgs(), ",");
                    ImageLoader.getInstance().display(imgUrl, articleImage, R.drawable.apprentice_avatar);
                } else {
                    articleLayout.setVisibility(View.GONE);
                }
            }
        }
    }

}
