/*
 * Row holder for an information Article. It shows the title and a meta line, optional audio and
 * video players found in the imgs field, two containers rebuilt from the article's plain content
 * lists, and a divider. bind parses the article's category into the category field.
 * OpenCategoryListener reads that field when the more button is tapped and opens the category
 * list. Every bind clears and refills the two containers, so a recycled row does not keep views
 * added for an earlier article.
 */
package com.gx.tjsq.view.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.util.DateUtils;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.util.TextLinkifier;
import com.gx.tjsq.view.adapter.BaseViewHolder;
import com.gx.tjsq.view.tjview.FlowLayout;
import com.gx.tjsq.view.tjview.RatioImageView;
import com.gx.tjsq.view.tjview.TouchableLinkMovementMethod;
import com.gx.tjsq.view.tjview.media.AudioView;
import com.gx.tjsq.view.tjview.media.TjVideoView;
import com.tj.framework.util.DisplayUtils;

import java.util.List;

public class InformationViewHolder extends BaseViewHolder {

    TextView title;

    TextView meta;

    AudioView audioView;

    TjVideoView videoView;

    TextView moreButton;

    /**
     * Holds -1 unless the bound article's category parses. OpenCategoryListener reads it when
     * clicked, not when bound.
     */
    int category = -1;

    /**
     * Filled from getPlainContent on each bind.
     */
    LinearLayout imagesContainer;

    /**
     * Filled from getPlainContentExt on each bind.
     */
    LinearLayout tagsContainer;

    FlowLayout tagLayout;

    /**
     * Shown only when the article has no discussions.
     */
    View divider;

    public InformationViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.info_title);
        meta = (TextView) itemView.findViewById(R.id.meta);
        audioView = (AudioView) itemView.findViewById(R.id.audio_view);
        videoView = (TjVideoView) itemView.findViewById(R.id.video_view);
        moreButton = (TextView) itemView.findViewById(R.id.open_category);
        imagesContainer = (LinearLayout) itemView.findViewById(R.id.images_container);
        tagsContainer = (LinearLayout) itemView.findViewById(R.id.tags_container);
        tagLayout = (FlowLayout) itemView.findViewById(R.id.flow_tag_layout);
        divider = itemView.findViewById(R.id.divider);
    }

    /**
     * Rebuilds the container from the list. Nothing changes if the container is null, and a null
     * list leaves it empty. Empty strings are skipped.
     */
    private void addContentViews(LinearLayout container, List<String> contents) {
        // Clearing first lets a recycled holder be rebuilt from scratch; a null container is left
        // untouched.
        if (container != null) {
            container.removeAllViews();
        }
        if (container != null && contents != null) {
            for (String string : contents) {
                if (!StringUtils.isEmpty(string)) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each child gets 12dp on all four sides, converted to pixels by DisplayUtils.
                    layoutParams.setMargins(DisplayUtils.dpToPx(12), DisplayUtils.dpToPx(12),
                            DisplayUtils.dpToPx(12), DisplayUtils.dpToPx(12));

                    //图片
                    if (StringUtils.isImageUrl(string)) {
                        // Strings that StringUtils.isImageUrl accepts become a RatioImageView
                        // loaded from that URL. Every other non-empty string becomes a 14sp text
                        // block.
                        RatioImageView imageView = new RatioImageView(itemView.getContext());
                        container.addView(imageView, layoutParams);
                        ImageLoader.getInstance().display(string, imageView, R.drawable.img_bg_default_pic);
                    } else {
                        TextView textView = new TextView(itemView.getContext());
                        textView.setTextSize(14);
                        textView.setTextColor(0xFF3C415F);
                        textView.setLineSpacing(25, 1.0F);
                        // Text is linkified with no Article attached. TouchableLinkMovementMethod
                        // makes the resulting links respond to taps.
                        textView.setText(TextLinkifier.linkify(string, itemView.getContext(), null));
                        textView.setMovementMethod(TouchableLinkMovementMethod.getInstance());
                        container.addView(textView, layoutParams);
                    }
                }
            }
        }
    }

    /**
     * Returns the first comma-separated piece that contains ".mp3", or null when imgs is empty or
     * contains no such piece. For example, "a.jpg,b.mp3,c.mp3" gives "b.mp3". The contains check
     * skips the split when no audio is present.
     */
    private String findAudioUrl(String imgs) {
        if (StringUtils.isEmpty(imgs) || !imgs.contains(".mp3")) {
            return null;
        }
        String[] pieces = imgs.split(",");
        for (String string : pieces) {
            if (string.contains(".mp3")) {
                return string;
            }
        }
        return null;
    }

    /**
     * Same scan as findAudioUrl but for ".mp4"; for example, "x.mp4,y.jpg" gives "x.mp4". Pieces
     * are returned exactly as split, including any surrounding spaces.
     */
    private String findVideoUrl(String imgs) {
        if (StringUtils.isEmpty(imgs) || !imgs.contains(".mp4")) {
            return null;
        }
        String[] pieces = imgs.split(",");
        for (String string : pieces) {
            if (string.contains(".mp4")) {
                return string;
            }
        }
        return null;
    }

    @Override
    public void bind(Object object) {

        if (object instanceof Article) {
            Article article = (Article) object;
            // The category is parsed only when it is present and not the literal text "null". "12"
            // gives 12, and any parse failure, such as "abc", falls back to -1.
            if (article.getCate() != null && !"null".equals(article.getCate())) {
                try {
                    category = Integer.parseInt(article.getCate());
                } catch (Exception e) {
                    category = -1;
                }
            } else {
                category = -1;
            }
            title.setText(article.getTitle());

            String time = DateUtils.formatTime(article.getCreateTime());
            String nickname = article.getNickname();
            // A null nickname, and a category name that StringUtils.isNullString reports as
            // absent, both become empty strings. The three parts are joined by four spaces each,
            // so an empty nickname leaves eight spaces between the time and the category name.
            nickname = nickname == null ? "" : nickname;
            String cateText = article.getCatename();
            cateText = StringUtils.isNullString(cateText) ? "" : cateText;
            meta.setText(time + "    " + nickname + "    " + cateText);

            String imgs = article.getImgs();

            // Each player is shown or hidden on every bind, so a recycled row does not keep the
            // previous article's media.
            String audioUrl = findAudioUrl(imgs);
            if (!StringUtils.isEmpty(audioUrl)) {
                audioView.setVisibility(View.VISIBLE);
                audioView.setAudioUrl(audioUrl);
            } else {
                audioView.setVisibility(View.GONE);
            }

            String videoUrl = findVideoUrl(imgs);
            if (!StringUtils.isEmpty(videoUrl)) {
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoUrl(videoUrl);
            } else {
                videoView.setVisibility(View.GONE);
            }

            List<String> contents = article.getPlainContent();
            List<String> tagsContent = article.getPlainContentExt();
            addContentViews(imagesContainer, contents);
            addContentViews(tagsContainer, tagsContent);

            // The divider is shown only when the discussion count is zero or below.
            if (article.getDiscussCount() <= 0) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }

            // The listener reads category through the holder at click time, so it uses the value
            // from the latest bind.
            moreButton.setOnClickListener(new OpenCategoryListener(this));
        }

    }

}
