/*
 * Shows one list of messages addressed to the user, chosen once in onCreate from the "my_title"
 * extra. onCreate finds the views and creates the loaders, and then configure sets the title,
 * listType and adapter and sends the page-1 request. Only after that does initRecyclerView attach
 * that adapter. Later pages come from loadPage and loadMorePage, which take the page number from
 * their caller. onActivityResult reloads page 1 when a started screen returns RESULT_OK with a
 * request code equal to a listType, and updateEmptyView picks between the list, an empty state and
 * a network error.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.api.SocialApi;
import com.gx.tjsq.api.ProfileApi;
import com.gx.tjsq.view.adapter.GroupAdapter;
import com.gx.tjsq.view.adapter.ItemsAdapter;
import com.gx.tjsq.view.adapter.SectionAdapter;
import com.gx.tjsq.view.tjview.divider.DividerBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.tj.framework.util.NetworkUtils;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one kind of message list, chosen by the "my_title" byte extra (5 to 9, default 5). Each
 * kind fixes the title, listType, adapter and request method, and the same mapping is repeated in
 * configure, loadPage and loadMorePage, so all three must change together.
 */
public class MessageInfoActivity extends BaseActivity {
	private LinearLayout emptyLayout;
	private ImageView errorImage;
	private TextView errorText;
	private TextView emptyText;
	private ProfileApi userLoader;
	private ArticleApi articleLoader;
	private SocialApi messageLoader;
	private SimpleTitleBar titleBar;
	PullToRefreshRecyclerView pullRefreshList;
	/**
	 * Starts at 1, but loadPage and loadMorePage use their page argument, not this field.
	 */
	int page = 1;
	/**
	 * Set from the intent in onCreate; updateEmptyView reads it so that emptyText is shown only
	 * for kind 5.
	 */
	byte titleType = 0;
	List items;
	/**
	 * One of 19 to 23 after configure; the same numbers are the request codes that
	 * onActivityResult reloads on.
	 */
	int listType;
	/**
	 * Stays null when the kind is outside 5 to 9; then configure sends no request and
	 * updateEmptyView treats the list as empty.
	 */
	RecyclerView.Adapter adapter;

	/**
	 * Runs once from onCreate, after titleBar and the loaders exist. It must run before
	 * initRecyclerView, which hands this adapter to the list; in the other order the list would
	 * get null.
	 */
	private void configure(byte titleType) {
		switch (titleType) {
		case 5:
			setTitle("帖子");
			listType = 19;
			adapter = new GroupAdapter();
			messageLoader.loadArticleAtMe(new MessageInfoRefreshCallback(this), 1, "1");
			break;
		case 6:
			setTitle("回复");
			listType = 20;
			adapter = new SectionAdapter(this);
			messageLoader.loadDiscussReplies(new MessageInfoSectionRefreshCallback(this), 1, "1");
			break;
		case 7:
			setTitle("评论");
			listType = 21;
			adapter = new SectionAdapter(this);
			messageLoader.loadArticleDiscuss(new MessageInfoSectionRefreshCallback(this), 1,
					"1");
			break;
		case 8:
			setTitle("赞");
			listType = 22;
			adapter = new SectionAdapter(this, 13);
			messageLoader.loadPraiseList(new MessageInfoPraiseRefreshCallback(this), 1);
			break;
		case 9:
			// This text is replaced by setTitle below, which also installs the back listener that
			// this case would otherwise lack.
			titleBar.setCenterTitle("新粉丝");
			listType = 23;
			adapter = new ItemsAdapter(this);
			((ItemsAdapter) adapter).setClickListener(new MessageInfoUserListener(this));
			userLoader.loadFollowers(new MessageInfoFollowerRefreshCallback(this), 1);
			setTitle("粉丝");
			break;
		}
	}

	/**
	 * Re-requests a given page with the same refresh callbacks as configure; loadMorePage below
	 * differs only in its callback classes.
	 */
	final void loadPage(byte titleType, int page) {
		switch (titleType) {
		case 5:
			messageLoader.loadArticleAtMe(new MessageInfoRefreshCallback(this), page, "1");
			break;
		case 6:
			messageLoader.loadDiscussReplies(new MessageInfoSectionRefreshCallback(this), page,
					"1");
			break;
		case 7:
			messageLoader.loadArticleDiscuss(new MessageInfoSectionRefreshCallback(this), page,
					"1");
			break;
		case 8:
			messageLoader.loadPraiseList(new MessageInfoPraiseRefreshCallback(this), page);
			break;
		case 9:
			userLoader.loadFollowers(new MessageInfoFollowerRefreshCallback(this), page);
			break;
		}
	}

	final void loadMorePage(byte titleType, int page) {
		switch (titleType) {
		case 5:
			messageLoader.loadArticleAtMe(new MessageInfoLoadMoreCallback(this), page, "1");
			break;
		case 6:
			messageLoader.loadDiscussReplies(new MessageInfoSectionLoadMoreCallback(this), page,
					"1");
			break;
		case 7:
			messageLoader.loadArticleDiscuss(new MessageInfoSectionLoadMoreCallback(this), page,
					"1");
			break;
		case 8:
			messageLoader.loadPraiseList(new MessageInfoPraiseLoadMoreCallback(this), page);
			break;
		case 9:
			userLoader.loadFollowers(new MessageInfoFollowerLoadMoreCallback(this), page);
			break;
		}
	}
	
	/**
	 * Looks the title bar up again on each call and reinstalls the back listener, so it does not
	 * depend on titleBar already being set.
	 */
	private void setTitle(String title) {
		titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
		titleBar.setCenterTitle(title);
		titleBar.setLeftBackListener(new MessageInfoBackClickListener(this));
	}

	/**
	 * The network check comes first, so being offline shows the network error even when the list
	 * has items. The error image is hidden up front and shown again only in the offline branch,
	 * and an empty list clears the error message.
	 */
	final void updateEmptyView() {
		errorImage.setVisibility(View.GONE);
		if (!NetworkUtils.isNetworkAvailable(this)) {
			emptyLayout.setVisibility(View.VISIBLE);
			errorImage.setVisibility(View.VISIBLE);
			errorImage.setImageDrawable(getResources().getDrawable(
					R.drawable.bg_errorpage_internet));
			errorText.setText("网络出现了问题");
		} else if (adapter == null || adapter.getItemCount() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			errorText.setText("");
			if (titleType == 5) {
				emptyText.setVisibility(View.VISIBLE);
			}
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds a divider with the app's divider color, one-unit thickness and small padding on both
	 * ends, then attaches whatever adapter configure left, which is null for an unknown kind.
	 */
	public void initRecyclerView() {
		pullRefreshList = (PullToRefreshRecyclerView) findViewById(R.id.pull_refresh_list);

		pullRefreshList.getRefreshableView()
				.addItemDecoration(new DividerBuilder(this)
						.setColor(getResources().getColor(
								R.color.reylen_layout_divider)).setSize(
						getResources().getDimensionPixelSize(R.dimen.size_one))
						.setPadding(getResources().getDimensionPixelSize(
								R.dimen.padding_small),
								getResources().getDimensionPixelSize(
										R.dimen.padding_small)).build());
		this.pullRefreshList.getRefreshableView().setAdapter(this.adapter);
		pullRefreshList.setOnRefreshListener(new MessageInfoRefreshListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result other than RESULT_OK, such as a cancel, leaves the list as it is, and request
		// codes outside 19 to 23 are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 19:
				messageLoader.loadArticleAtMe(new MessageInfoRefreshCallback(this), 1, "1");
				break;
			case 20:
				messageLoader
						.loadDiscussReplies(new MessageInfoSectionRefreshCallback(this), 1, "1");
				break;
			case 21:
				messageLoader
						.loadArticleDiscuss(new MessageInfoSectionRefreshCallback(this), 1, "1");
				break;
			case 22:
				messageLoader.loadPraiseList(new MessageInfoPraiseRefreshCallback(this), 1);
				break;
			case 23:
				userLoader.loadFollowers(new MessageInfoFollowerRefreshCallback(this), 1);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_info_v2);

		// A missing extra means kind 5.
		titleType = getIntent().getByteExtra("my_title", (byte) 5);
		titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
		items = new ArrayList();
		userLoader = new ProfileApi();
		articleLoader = new ArticleApi();
		messageLoader = new SocialApi();
		emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
		errorImage = (ImageView) findViewById(R.id.image_error);
		errorText = (TextView) findViewById(R.id.text_error);
		emptyText = (TextView) findViewById(R.id.text_empty);
		configure(titleType);
		initRecyclerView();
	}

	@Override
	public void onPause() {
		super.onPause();
		// onPageEnd before onPause, mirrored by onPageStart before onResume, keeps the analytics
		// page span matched to the time this screen is visible.
		MobclickAgent.onPageEnd("MessageInfoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MessageInfoActivity");
		MobclickAgent.onResume(this);
	}
}
