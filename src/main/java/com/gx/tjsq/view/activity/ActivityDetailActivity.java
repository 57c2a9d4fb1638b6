/*
 * Shows one event passed as the "activity" extra and handles the actions on it. onCreate reads the
 * event; initViews finds the views, draws the event through bindActivity, and asks ActivityApi for
 * fresh detail through a callback that receives this screen. The requestCode field carries the
 * pending action between calls. Clicks set it before a praise request or a login, toggleLike acts
 * only while it is 2, and onActivityResult switches on the field rather than its own parameter to
 * resume sharing, reloading or showing the ticket. liked and hasTicket mirror the event and decide
 * how the like and apply buttons look and behave.
 */
package com.gx.tjsq.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ActivityApi;
import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.model.Event;
import com.gx.tjsq.share.ShareContent;
import com.gx.tjsq.util.AppConfig;
import com.gx.tjsq.util.DateUtils;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.util.TextLinkifier;
import com.gx.tjsq.view.dialog.DialogManager;
import com.gx.tjsq.view.tjview.RatioImageView;
import com.gx.tjsq.view.tjview.media.AudioView;
import com.gx.tjsq.view.tjview.media.TjVideoView;
import com.tj.framework.util.EmptyUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ActivityDetailActivity extends BaseActivity implements View.OnClickListener
{
	private TextView    likeButton, applyButton, shareButton;
	private ActivityApi dataRequest;
	private ImageView  coverImage;
	private TextView   titleView;
	private TextView   timeView;
	private TextView   addressView;
	private TextView   joinCountView;
	private TextView   viewCountView;
	private TextView   priceView;
	private TextView   originalPriceView;
	private TextView   attendeeButton;
	private LinearLayout   contentLayout;
	private TjVideoView videoView;
	private AudioView    audioView;
	Event activity;
	/**
	 * Holds the event's cate parsed as an int, and stays -1 until bindActivity finds a value.
	 */
	private       int     ticketStatus = -1;
	private       boolean liked        = false;
	private       boolean hasTicket    = false;
	int requestCode;

	/**
	 * Rebuilds container from content with one child per non-empty entry, each with a 10-pixel
	 * bottom margin. A null container or a null list leaves the layout unchanged.
	 */
	private void fillContent(LinearLayout container, List<String> content)
	{
		if (container == null || content == null)
		{
			return;
		}
		container.removeAllViews();
		int size = content.size();
		for (int i = 0; i < size; i++)
		{
			String c = content.get(i);
			if (StringUtils.isEmpty(c))
			{
				continue;
			}
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, 0, 10);
			// entries holding a link are images, the rest is text
			if (c.contains("http:") || c.contains("https:"))
			{
				RatioImageView imageView = new RatioImageView(this);
				ImageLoader.getInstance().display(c, imageView, R.drawable.photo_default);
				container.addView(imageView, lp);
			} else
			{
				TextView textView = new TextView(this);
				textView.setTextSize(15);
				textView.setTextColor(0xff3c415f);
				textView.setText(TextLinkifier.linkify(c, this, null));
				container.addView(textView, lp);
			}
		}
	}

	/**
	 * Copies an event into the views and sets ticketStatus, liked and hasTicket; a null event
	 * changes nothing.
	 */
	void bindActivity(Event event)
	{
		if (event != null)
		{
			// The literal string "null" is treated like a missing value, so parseInt only receives
			// other text.
			if (event.getCate() != null && !"null".equals(event.getCate()))
			{
				ticketStatus = Integer.parseInt(event.getCate());
			}
			String imgUrls = event.getImgs();
			// imgs is one comma-separated string from which the video, the audio and the cover
			// image are each picked out. Each player is only made visible when its URL is found.
			String videoUrl = StringUtils.findVideoUrl(imgUrls, ",");
			String audioUrl = StringUtils.findAudioUrl(imgUrls, ",");
			String imgUrl = StringUtils.findImageUrl(imgUrls, ",");
			if (!EmptyUtils.isEmpty(videoUrl))
			{
				this.videoView.setVisibility(View.VISIBLE);
				this.videoView.setVideoUrl(videoUrl);
			}
			if (!EmptyUtils.isEmpty(audioUrl))
			{
				this.audioView.setVisibility(View.VISIBLE);
				this.audioView.setAudioUrl(audioUrl);
			}
			ImageLoader.getInstance().display(imgUrl, coverImage, R.drawable.default_activity_cover);
			titleView.setText(event.getTitle());
			timeView.setText(DateUtils.formatTime(event.getStartTime()));
			String location = event.getLocation();
			if (location != null)
			{
				// Several comma-separated addresses are shortened to the first one plus a count,
				// so "A,B,C" shows as "A等3个地址".
				String[] locations = location.split(",");
				int size = locations.length;
				if (size == 1)
				{
					addressView.setText(locations[0]);
				} else if (size > 1)
				{
					addressView.setText(locations[0] + "等" + size + "个地址");
				}
			}
			joinCountView.setText(event.getSponsor() + "");
			viewCountView.setText(event.getGuest() + "");
			// A fee of 0 shows the free label; any other value is shown with the yuan sign.
			if (event.getFee() == 0)
			{
				priceView.setText("免费");
			} else
			{
				priceView.setText(event.getFee() + "元");
			}

			// A non-zero feeSource is shown struck through, as the original price next to the
			// current one.
			if (event.getFeeSource() != 0)
			{
				originalPriceView.setText(event.getFeeSource() + "元");
				originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				originalPriceView.setVisibility(View.VISIBLE);
			} else
			{
				originalPriceView.setVisibility(View.GONE);
			}
			fillContent(contentLayout, event.getPlainContent());
			likeButton.setText(event.getPraiseCount() + "");
			liked = event.getHasPraise() == 1;
			likeButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(liked ? R.drawable.activity_click_like : R.drawable.activity_no_click_like), null, null, null);
			// hasTicket and the apply button's colour follow the signUp value and sign-up
			// permission of the activity field, not of the event argument.
			hasTicket = activity.getSignUp() == 1;
			if (hasTicket)
			{
				applyButton.setText("查看票券");
				applyButton.setBackgroundColor(getResources().getColor(R.color.red_tj));
			} else
			{
				// Gray marks a logged-in user without sign-up permission. A logged-out user still
				// sees the red button, because login is checked on click.
				if (UserSession.loggedIn && !activity.getHasSignUpPermission())
				{
					applyButton.setBackgroundColor(Color.GRAY);
				} else
				{
					applyButton.setBackgroundColor(getResources().getColor(R.color.red_tj));
				}
			}
		}
	}

	/**
	 * Must run after onCreate has set activity. It binds the intent's event at once so the screen
	 * is filled, then requests fresh detail for the same id.
	 */
	private void initViews()
	{
		setTitleText("活动详情");
		initBackButton();
		coverImage = (ImageView) findViewById(R.id.iv_cover);
		titleView = (TextView) findViewById(R.id.tv_title);
		timeView = (TextView) findViewById(R.id.tv_time);
		addressView = (TextView) findViewById(R.id.tv_address);
		joinCountView = (TextView) findViewById(R.id.tv_join_count);
		viewCountView = (TextView) findViewById(R.id.tv_preview_count);
		priceView = (TextView) findViewById(R.id.tv_price);
		originalPriceView = (TextView) findViewById(R.id.tv_price_ori);
		attendeeButton = (TextView) findViewById(R.id.tv_attendee_list);
		contentLayout = (LinearLayout) findViewById(R.id.llyt_container);
		applyButton = (TextView) findViewById(R.id.btn_apply);
		videoView = (TjVideoView) findViewById(R.id.vv_activity_video);
		audioView = (AudioView) findViewById(R.id.av_activity_audio);
		likeButton = (TextView) findViewById(R.id.btn_like);
		bindActivity(activity);
		dataRequest = new ActivityApi();
		dataRequest.loadDetail(new ActivityDetailLoadCallback(this), activity.getId());

		applyButton.findViewById(R.id.btn_apply).setOnClickListener(this);
		// These lines set the like count and icon again after bindActivity; the filled icon is
		// only applied when the event is already liked.
		likeButton.setText(activity.getPraiseCount() + "");
		liked = activity.getHasPraise() == 1;
		if (liked)
		{
			likeButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.activity_click_like), null, null, null);
		}
		likeButton.setOnClickListener(this);
		shareButton = (TextView) findViewById(R.id.btn_share);
		shareButton.setOnClickListener(this);
		addressView.setOnClickListener(this);
		attendeeButton.setOnClickListener(this);
	}

	/**
	 * Builds share content from the event's first image, a topic-style text when the title is
	 * non-empty, and a page URL carrying the event id and the current user id, then opens the
	 * share dialog.
	 */
	private void share()
	{
		ShareContent content = new ShareContent();
		content.setImageUrl(StringUtils.findImageUrl(activity.getImgs(), ","));
		if (!EmptyUtils.isEmpty(activity.getTitle()))
		{
			content.setText("星河邀您一起参加#" + activity.getTitle() + "#");
		}
		content.setUrl(AppConfig.getInstance().getHost() + "/tjV1.0/page/activityPage.html?id=" + activity.getId() + "&shareUserId=" + UserSession.userId);
		DialogManager.create(this).showShare(content, new ActivityShareListener(this));
	}

	private void goSign()
	{
		// 300 marks the sign-up screen, so when it returns RESULT_OK, onActivityResult switches
		// the apply button to the ticket view.
		requestCode = 300;
		Intent intent = new Intent(this, ActivitySignActivity.class);
		intent.putExtra("activity", activity);
		startActivityForResult(intent, requestCode);
	}

	private void goTicket()
	{
		Intent intent = new Intent(this, ActivityTicketActivity.class);
		intent.putExtra("activity", activity);
		startActivity(intent);
	}

	/**
	 * Flips the like state locally, and only while requestCode is 2. The count is read from the
	 * button text, so "12" becomes 13 on like and 11 on unlike.
	 */
	final void toggleLike()
	{
		int count = 0;
		switch (requestCode)
		{
			case 2:
				count = StringUtils.parseIntSafe(likeButton.getText().toString());
				if (!liked)
				{
					liked = true;
					count += 1;
					Toast.makeText(this, "点赞成功!", Toast.LENGTH_LONG).show();
					likeButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.activity_click_like), null, null, null);
				} else
				{
					liked = false;
					count -= 1;
					Toast.makeText(this, "取消点赞!", Toast.LENGTH_LONG).show();
					likeButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.activity_no_click_like), null, null, null);
				}
				likeButton.setText(count + "");
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled results, such as leaving the sign-up screen with back, change nothing.
		if (resultCode != Activity.RESULT_OK)
		{
			return;
		}
		// the stored request code decides what to resume
		switch (this.requestCode)
		{
			case 1:
				dataRequest.collect(new ActivityDetailJoinCallback(this), activity.getId());
				break;
			case 2:
				dataRequest.praise(new ActivityDetailJoinCallback(this), activity.getId());
				break;
			case 300:
				applyButton.setText("查看票券");
				hasTicket = true;
				applyButton.setBackgroundColor(getResources().getColor(R.color.red_tj));
				break;
			// 25 and 27 are the login codes: after a successful login, either the share dialog
			// opens or the detail is loaded again.
			case 25:
				share();
				break;
			case 27:
				dataRequest.loadDetail(new ActivityDetailLoadCallback(this), activity.getId());
				break;
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// A share click while logged out goes to login first, and onActivityResult then calls
			// share.
			case R.id.btn_share:
				if (UserSession.loggedIn)
				{
					share();
					MobclickAgent.onEvent(this, "EventShareClickedCount");
				} else
				{
					requestCode = 25;
					LoginNavigator.startLoginForResult(this, requestCode);
				}
				break;
			case R.id.btn_like:
				// Setting 2 before the praise request lets toggleLike act on this click.
				requestCode = 2;
				dataRequest.praise(new ActivityDetailJoinCallback(this), activity.getId());
				break;
			// A logged-out user goes to login with code 27. A held ticket opens the ticket screen,
			// missing permission grays the button and shows a toast, and otherwise the sign-up
			// form opens.
			case R.id.btn_apply:
				MobclickAgent.onEvent(this, "EventApplyButtonClickedCount");
				if (UserSession.loggedIn)
				{
					if (hasTicket)
					{
						goTicket();
					} else
					{
						if (!activity.getHasSignUpPermission())
						{
							applyButton.setBackgroundColor(Color.GRAY);
							Toast.makeText(this, "您没有报名权限", Toast.LENGTH_LONG).show();
						} else
						{
							goSign();
						}
					}
				} else
				{
					requestCode = 27;
					LoginNavigator.startLoginForResult(this, requestCode);
				}
				break;
			case R.id.tv_address:
				Intent intent = new Intent(this, ActivityAddressActivity.class);
				intent.putExtra("activity", activity);
				startActivity(intent);
				break;
			case R.id.tv_attendee_list:
				startActivity(new Intent(this, ActivityListActivity.class));
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_detail);
		activity = (Event) getIntent().getSerializableExtra("activity");
		// initViews sets liked again from the same value, but there only a value of 1 counts as
		// liked.
		liked = activity.getHasPraise() != 0;
		initViews();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("ActivityDetailActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("ActivityDetailActivity");
		MobclickAgent.onResume(this);
	}
}
