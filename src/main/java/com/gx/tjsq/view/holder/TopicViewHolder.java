/*
 * Row holder for a topic Article. Each bind first posts the article on the default EventBus, then
 * fills a linkified title, an image grid, the author name, labels, two content containers, the
 * date, the avatar, a divider, an essence badge and a like counter. Whether the extended content
 * is visible depends on the article's lock flag and UserSession.loggedIn; when it is hidden, a
 * login hint and a lock-icon close button take its place. Clicks on the close button and like
 * counter reach the ArticleListener given at construction through TopicLockClickListener and
 * TopicUnlockClickListener, which read the package-visible listener field.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import com.gx.tjsq.R;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.holder.ArticleHolder;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.util.DateUtils;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.util.TextLinkifier;
import com.gx.tjsq.view.adapter.BaseViewHolder;
import com.gx.tjsq.view.adapter.PictureGridAdapter;
import com.gx.tjsq.view.tjview.ArticleListener;
import com.gx.tjsq.view.tjview.MyGridView;
import com.gx.tjsq.view.tjview.RatioImageView;
import com.gx.tjsq.view.tjview.TouchableLinkMovementMethod;
import com.tj.framework.util.DisplayUtils;

import java.util.List;

public class TopicViewHolder extends BaseViewHolder {

	View divider;

	TextView titleText;

	private MyGridView gridView;

	LinearLayout imagesContainer;

	LinearLayout tagsLayout;

	TextView dateText;

	TextView hintText;

	TextView headline;

	TextView summaryText;

	ImageView closeButton;

	TextView likeCount;

	private ImageView lockIcon;

	/**
	 * Article from the latest bind. addContentViews passes it to TextLinkifier, so it has to be
	 * assigned before the containers are filled, as bind does.
	 */
	private Article article;

	/**
	 * May be null; both click listeners check it before calling.
	 */
	ArticleListener listener;

	ImageView avatar;

	public TopicViewHolder(View itemView, ArticleListener listener) {
		super(itemView);
		this.listener = listener;

		divider = itemView.findViewById(R.id.divider);
		titleText = (TextView) itemView.findViewById(R.id.topic_title);
		// Set once here because bind replaces the title with linkified text, which needs this
		// movement method for its links to respond to taps.
		titleText.setMovementMethod(TouchableLinkMovementMethod.getInstance());
		gridView = (MyGridView) itemView.findViewById(R.id.gridView);
		imagesContainer = (LinearLayout) itemView.findViewById(R.id.images_container);
		tagsLayout = (LinearLayout) itemView.findViewById(R.id.tags_container);
		headline = (TextView) itemView.findViewById(R.id.text_title);
		dateText = (TextView) itemView.findViewById(R.id.time_text);
		summaryText = (TextView) itemView.findViewById(R.id.text_summary);
		lockIcon = (ImageView) itemView.findViewById(R.id.lock_icon);
		avatar = (ImageView) itemView.findViewById(R.id.image_icon);

		hintText = (TextView) itemView.findViewById(R.id.login_or_register_hint);
		// Rendered once from an HTML string resource, because the hint does not depend on the
		// bound article.
		hintText.setText(Html.fromHtml(itemView.getResources().getString(R.string.login_notification)));

		closeButton = (ImageView) itemView.findViewById(R.id.close_button);
		// Click listeners are attached once in the constructor rather than on each bind, and they
		// reach the listener through this holder.
		closeButton.setOnClickListener(new TopicLockClickListener(this, itemView));

		likeCount = (TextView) itemView.findViewById(R.id.diggtext);
		likeCount.setOnClickListener(new TopicUnlockClickListener(this));
	}

	/**
	 * Clears the container, then adds one view per non-empty string: an image view for strings
	 * StringUtils.isImageUrl accepts, otherwise a 15sp linkified text view tied to the current
	 * article. Each child gets 12dp margins. A null container is left alone, and a null list
	 * leaves the container empty.
	 */
	private void addContentViews(LinearLayout container, List<String> contents) {
		if (container != null) {
			container.removeAllViews();
		}
		if (container != null && contents != null) {
			for (String string : contents) {
				if (!StringUtils.isEmpty(string)) {
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(DisplayUtils.dpToPx(12), DisplayUtils.dpToPx(12),
							DisplayUtils.dpToPx(12), DisplayUtils.dpToPx(12));

					//图片
					if (StringUtils.isImageUrl(string)) {
						RatioImageView imageView = new RatioImageView(itemView.getContext());
						container.addView(imageView, layoutParams);
						ImageLoader.getInstance().display(string, imageView, R.drawable.img_bg_default_pic_f);
					} else {
						TextView textView = new TextView(itemView.getContext());
						textView.setTextSize(15);
						textView.setTextColor(0xFF3C415F);
						textView.setLineSpacing(25, 1.0F);
						textView.setText(TextLinkifier.linkify(string, itemView.getContext(), article));
						textView.setMovementMethod(TouchableLinkMovementMethod.getInstance());
						container.addView(textView, layoutParams);
					}
				}
			}
		}
	}

	@Override
	public void bind(Object object) {
		if (object instanceof Article) {
			article = (Article) object;
			// Posted on every bind, including rebinds of a recycled row, before any view is
			// filled.
			EventBus.getDefault().post(new ArticleHolder(article));
			titleText.setText(TextLinkifier.linkify(article.getTitle(), itemView.getContext(), article));
			String imgs = article.getImgs();
			if (!StringUtils.isEmpty(imgs) && imgs.contains("http")) {
				String[] pieces = imgs.split(",");
				if (pieces != null && pieces.length > 0) {
					Context context = itemView.getContext();
					gridView.setVisibility(View.VISIBLE);
					gridView.setAdapter(new PictureGridAdapter(pieces, context));
				} else {
					gridView.setVisibility(View.GONE);
				}
			} else {
				gridView.setVisibility(View.GONE);
			}
			
			headline.setText(article.getNickname());
			String labelText = article.getLabelText();
			// Labels are shown only when StringUtils.isNullString reports a value; otherwise the
			// view is hidden so a recycled row does not keep old labels.
			if (!StringUtils.isNullString(labelText)) {
				summaryText.setText(labelText);
				summaryText.setVisibility(View.VISIBLE);
			} else {
				summaryText.setVisibility(View.GONE);
			}

			List<String> contents = article.getPlainContent();
			List<String> tagsContent = article.getPlainContentExt();

			addContentViews(imagesContainer, contents);
			addContentViews(tagsLayout, tagsContent);

			dateText.setText(DateUtils.formatTime(article.getCreateTime()));

			ImageLoader.getInstance().display(article.getHeadImgUrl(), avatar, R.drawable.img_bg_default_pic_f);

			// The divider is shown only when the discussion count is zero or below.
			if (article.getDiscussCount() <= 0) {
				divider.setVisibility(View.VISIBLE);
			} else {
				divider.setVisibility(View.GONE);
			}

			// The essence flag alone controls whether lockIcon is shown.
			if (article.getEssence()) {
				lockIcon.setVisibility(View.VISIBLE);
			} else {
				lockIcon.setVisibility(View.GONE);
			}

			Context context = itemView.getContext();
			// The content stays open only if the article is unlocked and a user is logged in.
			// Otherwise it is hidden, and the login hint and the lock image on the close button are
			// shown.
			if (!article.getLock() && UserSession.loggedIn) {
				tagsLayout.setVisibility(View.VISIBLE);
				hintText.setVisibility(View.GONE);
				closeButton.setVisibility(View.GONE);
			} else {
				tagsLayout.setVisibility(View.GONE);
				hintText.setVisibility(View.VISIBLE);
				closeButton.setVisibility(View.VISIBLE);
				closeButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lock));
			}

			// Appending "" turns the count into text, so 0 is shown as "0".
			likeCount.setText(article.getPraiseCount() + "");
			// A hasPraise value of 1 uses the liked background; any other value uses the plain
			// like background.
			if (article.getHasPraise() == 1) {
				likeCount.setBackgroundDrawable(itemView.getResources().getDrawable(R.drawable.icon_liked));
			} else {
				likeCount.setBackgroundDrawable(itemView.getResources().getDrawable(R.drawable.icon_like));
			}
		}

	}

}
