/*
 * Shows one of the signed-in user's own lists, picked by the "my_title" byte extra (0 to 5,
 * default 0): posts, following, followers, comments, praises, or the mode 5 list loaded by
 * loadCustManagers. onCreate reads the extras and creates the loaders and views. configure then
 * sets the title, listType, adapter and first request, and only after that does initRecyclerView
 * attach the adapter along with the back and refresh listeners. loadPage and loadMorePage repeat
 * the same requests for a given page, and updateEmptyView chooses between the list, an empty state
 * and a network error.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.api.SocialApi;
import com.gx.tjsq.api.ProfileApi;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.view.adapter.ManagerCardAdapter;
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

public class MyArticleActivity extends BaseActivity {
	private ProfileApi userLoader;
	ArticleApi articleLoader;
	/**
	 * Created along with the object, unlike the other two loaders, which onCreate creates before
	 * configure needs them.
	 */
	private SocialApi praiseLoader = new SocialApi();
	PullToRefreshRecyclerView pullRefreshList;
	private SimpleTitleBar titleBar;
	/**
	 * The "from_where" int extra, -1 when absent; only the value 1 changes anything, and only in
	 * mode 1.
	 */
	int titleSource;
	ProgressBar progressBar;
	private LinearLayout emptyLayout;
	private ImageView errorImage;
	private TextView errorText;
	private TextView emptyText;
	byte titleType = 0;
	List items;
	byte pageMode = 0;
	int page = 1;
	RecyclerView.Adapter adapter;
	/**
	 * 3, 4, 5, 9, 6 or 50 for modes 0 to 5, in that order.
	 */
	int listType;

	/**
	 * pageMode becomes 1 for following, 2 for fans, and stays 0 otherwise.
	 */
	private void configure(byte mode) {
		switch (mode) {
		case 0:
			titleBar.setCenterTitle("我的帖子");
			listType = 3;
			adapter = new GroupAdapter(new MyArticleItemActionListener(this));
			articleLoader.listUserArticles(new MyArticlePostRefreshCallback(this), 1,
					UserSession.userId);
			break;
		case 1:
			titleBar.setCenterTitle("我的关注");
			listType = 4;
			// PublishActivity opens mode 1 with from_where 1 and turns the returned "user" extra
			// into an @-mention; for that caller the adapter is built with false.
			adapter = titleSource == 1 ? new ItemsAdapter(
					this, false) : new ItemsAdapter(this);
			pageMode = 1;
			((ItemsAdapter) adapter)
					.setClickListener(new MyArticleUserSelectCallback(this));
			userLoader.loadFollowing(new MyArticleUserRefreshCallback(this), 1);
			break;
		case 2:
			titleBar.setCenterTitle("我的粉丝");
			listType = 5;
			// Same adapter type and refresh callback as mode 1, but the click listener opens a
			// home screen instead of selecting, and the request loads followers.
			adapter = new ItemsAdapter(this);
			((ItemsAdapter) adapter)
					.setClickListener(new MyArticleUserOpenHomeCallback(this));
			pageMode = 2;
			userLoader.loadFollowers(new MyArticleUserRefreshCallback(this), 1);
			break;
		case 3:
			titleBar.setCenterTitle("我的评论");
			listType = 9;
			adapter = new SectionAdapter(this);
			userLoader.loadMyDiscuss(new MyArticleSectionRefreshCallback(this), 1);
			break;
		case 4:
			titleBar.setCenterTitle("我的赞");
			listType = 6;
			// Built with 13 like the praise list in MessageInfoActivity, and shares mode 3's
			// section callbacks.
			adapter = new SectionAdapter(this, 13);
			praiseLoader.loadPraiseList(new MyArticleSectionRefreshCallback(this), 1);
			break;
		case 5:
			titleBar.setCenterTitle("我的专属");
			listType = 50;
			adapter = new ManagerCardAdapter(this);
			// This request takes no page number. For mode 5, loadPage and loadMorePage call
			// pullRefreshList.onRefreshComplete() instead of requesting.
			userLoader.loadCustManagers(new MyArticleManagerRefreshCallback(this));
			break;
		}
	}

	/**
	 * Same mode-to-request mapping as configure with the caller's page. Unknown modes do
	 * nothing.
	 */
	final void loadPage(byte type, int page) {
		switch (type) {
		case 0:
			articleLoader.listUserArticles(new MyArticlePostRefreshCallback(this), page,
					UserSession.userId);
			break;
		case 1:
			userLoader.loadFollowing(new MyArticleUserRefreshCallback(this), page);
			break;
		case 2:
			userLoader.loadFollowers(new MyArticleUserRefreshCallback(this), page);
			break;
		case 3:
			userLoader.loadMyDiscuss(new MyArticleSectionRefreshCallback(this), page);
			break;
		case 4:
			praiseLoader.loadPraiseList(new MyArticleSectionRefreshCallback(this), page);
			break;
		case 5:
			pullRefreshList.onRefreshComplete();
			break;
		}
	}

	/**
	 * Mirror of loadPage with the load-more callbacks; mode 5 again only marks the pull-to-refresh
	 * as complete.
	 */
	final void loadMorePage(byte type, int page) {
		switch (type) {
		case 0:
			articleLoader.listUserArticles(new MyArticlePostLoadMoreCallback(this), page,
					UserSession.userId);
			break;
		case 1:
			userLoader.loadFollowing(new MyArticleUserLoadMoreCallback(this), page);
			break;
		case 2:
			userLoader.loadFollowers(new MyArticleUserLoadMoreCallback(this), page);
			break;
		case 3:
			userLoader.loadMyDiscuss(new MyArticleSectionLoadMoreCallback(this), page);
			break;
		case 4:
			praiseLoader.loadPraiseList(new MyArticleSectionLoadMoreCallback(this), page);
			break;
		case 5:
			pullRefreshList.onRefreshComplete();
			break;
		}
	}

	/**
	 * The offline branch hides emptyText and swaps in the network-error image. When the list is
	 * empty, the image and message are cleared again and emptyText appears only in mode 0, where
	 * onCreate makes it clickable.
	 */
	final void updateEmptyView() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			emptyLayout.setVisibility(View.VISIBLE);
			errorImage.setImageDrawable(getResources().getDrawable(
					R.drawable.bg_errorpage_internet));
			errorText.setText("网络出现了问题");
			emptyText.setVisibility(View.GONE);
		} else if (adapter == null || adapter.getItemCount() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			errorImage.setImageDrawable(null);
			errorText.setText("");
			if (titleType == 0) {
				emptyText.setVisibility(View.VISIBLE);
			}
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Needs titleBar to be set first for the back listener. The adapter attached is the one
	 * configure made, which is null for an unknown mode.
	 */
	public void initRecyclerView() {
		titleBar.setLeftBackListener(new MyArticleFinishClickListener(this));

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
		pullRefreshList.setOnRefreshListener(new MyArticlePullToRefreshListener(this));
	}

	/**
	 * Codes 3, 4, 5, 9 and 6 have the same values as the listType of modes 0 to 4. Only RESULT_OK
	 * reloads, from page 1.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Mode 5's listType 50 has no case here, so that list is never reloaded on return.
			switch (requestCode) {
			case 3:
				articleLoader.listUserArticles(new MyArticlePostRefreshCallback(this), 1,
						UserSession.userId);
				break;
			case 4:
				userLoader.loadFollowing(new MyArticleUserRefreshCallback(this), 1);
				break;
			case 5:
				userLoader.loadFollowers(new MyArticleUserRefreshCallback(this), 1);
				break;
			case 9:
				userLoader.loadMyDiscuss(new MyArticleSectionRefreshCallback(this), 1);
				break;
			case 6:
				praiseLoader.loadPraiseList(new MyArticleSectionRefreshCallback(this), 1);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_info_v2);
		// The default 0 shows the user's posts.
		titleType = getIntent().getByteExtra("my_title", (byte) 0);
		titleSource = getIntent().getIntExtra("from_where", -1);
		items = new ArrayList();
		userLoader = new ProfileApi();
		articleLoader = new ArticleApi();
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
		emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
		errorImage = (ImageView) findViewById(R.id.image_error);
		errorText = (TextView) findViewById(R.id.text_error);
		emptyText = (TextView) findViewById(R.id.text_empty);
		// Registered in every mode, although updateEmptyView only makes emptyText visible in mode
		// 0.
		emptyText.setOnClickListener(new MyArticlePublishClickListener(this));
		// configure uses titleBar, both loaders created above and praiseLoader. initRecyclerView
		// must come after it to receive the adapter.
		configure(titleType);
		initRecyclerView();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Same analytics pairing as in onResume, under this class name.
		MobclickAgent.onPageEnd("MyArticleActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyArticleActivity");
		MobclickAgent.onResume(this);
	}
}
