/*
 * Shows one article, passed as the serializable extra "article", in a pull-to-refresh list, with a
 * comment box and an emoji panel below it. onCreate builds the title bar (back and share), the
 * list and the input, in that order. The int actionType is shared state: it is set before an
 * action, it picks which API call the send button makes, and it picks what refreshAfterAction
 * reloads. Login results come back through onActivityResult and resume the pending praise,
 * comment, unlock or share. Share results arrive through the PlatformActionListener methods, and
 * analytics events are split by the article's content type, 3 or 0.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.api.DiscussApi;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.Reply;
import com.gx.tjsq.share.ShareContent;
import com.gx.tjsq.util.AppConfig;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.view.adapter.HomeAdapter;
import com.gx.tjsq.view.dialog.DialogItem;
import com.gx.tjsq.view.dialog.DialogManager;
import com.gx.tjsq.view.imoji.FaceRelativeLayout;
import com.gx.tjsq.view.tjview.ArticleListener;
import com.gx.tjsq.view.tjview.divider.DividerBuilder;
import com.gx.tjsq.view.tjview.media.MediaPlayerManager;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.tj.framework.util.EmptyUtils;
import com.tj.framework.util.KeyboardUtils;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 详情页
 */
public class ArticleDetailActivity extends BaseActivity implements
		View.OnClickListener, PlatformActionListener {

    private SimpleTitleBar titleBar;

	//当前操作的评论
	Reply selectedComment;

	//文章
    Article article;

    /**
     * Assigned only when an article extra is present; otherwise this and articleAdapter stay null.
     */
    PullToRefreshRecyclerView recyclerView;

    HomeAdapter articleAdapter;

	private FaceRelativeLayout facePanel;

	//发表评论
	EditText commentInput;
	
	TextView hintView;

	ArticleApi praiseApi;

	DiscussApi commentApi;

	//操作类型
	int actionType;

	//页索引
	int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article);
		article = (Article) getIntent().getSerializableExtra("article");

		praiseApi = new ArticleApi();
		commentApi = new DiscussApi();

		initTitleBar();
		initRecycler();
		initInput();
		
		MobclickAgent.onEvent(this, "enterTopicDetailCounts");
	}

	private ArticleListener articleListener = new ArticleDetailActionListener(this);
		
    /**
     * Stores the comment so that later reply and delete actions know their target. The menu always
     * has three entries: the first two are fixed, and the third is delete when the comment's user
     * id equals the session user id and report otherwise.
     */
    void showCommentMenu(Reply comment){
		this.selectedComment = comment;
		//显示操作
		DialogItem praise = new DialogItem("点赞", new ArticleDetailCommentListener(this));
		DialogItem comm = new DialogItem("评论", new ArticleDetailReplyListener(this));
		DialogItem delete = new DialogItem("删除", new ArticlePraiseAction(this));
		DialogItem report = new DialogItem("举报", new ArticleReportAction(this));
		List<DialogItem> items = new ArrayList<DialogItem>();
		items.add(praise);
		items.add(comm);
		if(comment.getUserId() == UserSession.userId){
   		 items.add(delete);
		}else{
			items.add(report);
		}
		DialogManager.create(this).showOptions(items, "取消");
    }

	private void initTitleBar() {
		titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
		titleBar.setCenterTitle("详情");
		titleBar.setLeftBackListener(new ArticleDetailCloseListener(this));
		
		//右侧按钮
		ImageView view = (ImageView) View.inflate(this, R.layout.view_imageview, null);
		view.setImageResource(R.drawable.speaker);
		view.setOnClickListener(new ArticleDetailShareListener(this));
		titleBar.setRightView(view);
	}

	private void initRecycler() {

		facePanel = (FaceRelativeLayout) findViewById(R.id.face_panel);
		facePanel.setVisibility(View.GONE);

		// The list, its divider decoration, the adapter and the refresh listener are set up only
		// for a non-null article.
		if(article != null){
			recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.pull_refresh_list);
			RecyclerView.ItemDecoration decoration = new DividerBuilder(
					this).setColor(getResources().getColor(R.color.line_gray))
					.setSize(getResources().getDimensionPixelSize(R.dimen.padding_line))
                    .setPadding(getResources().getDimensionPixelSize(R.dimen.list_margin), getResources().getDimensionPixelSize(R.dimen.list_margin))
					.build();
			recyclerView.getRefreshableView()
					.addItemDecoration(decoration);
			articleAdapter = new HomeAdapter(article, articleListener);
            recyclerView.getRefreshableView()
				.setAdapter(articleAdapter);
			recyclerView.setOnRefreshListener(new ArticleDetailRefreshListener(this));
		}
	}

	/**
	 * Must run after initRecycler, because facePanel is assigned there and is used here to bind
	 * the input.
	 */
	private void initInput() {
		commentInput = (EditText) findViewById(R.id.comment_input);
		hintView = (TextView) findViewById(R.id.comment_hint);
		facePanel.setEditText(commentInput);
		findViewById(R.id.comment_send_face).setOnClickListener(this);
		findViewById(R.id.comment_send).setOnClickListener(this);
		// Limits input to 150 characters, so longer pastes are cut before they reach saveDiscuss.
		commentInput
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						150) });
        commentInput.addTextChangedListener(new ArticleDetailInputWatcher(this));
	}
	
	//显示表情盘
	final void showFacePanel(){
        // The panel is made visible before the slide-in animation is attached, so the animation
        // plays on a shown view.
        facePanel.setVisibility(View.VISIBLE);
        facePanel.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_in));
	}
	
	//隐藏表情盘
	private void hideFacePanel(){
        // The slide-out animation is attached before the view is set to GONE.
        facePanel.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_out));
        facePanel.setVisibility(View.GONE);
	}
	
	//分享
	final void share(){
		ShareContent content = new ShareContent();
		// Takes an image URL from the article's image string, using "," as the separator. If none
		// is found, the author's head image is used.
		String url = StringUtils.findImageUrl(article.getImgs(), ",");
		content.setImageUrl(EmptyUtils.isEmpty(url) ? article.getHeadImgUrl() : url);
		// Text and title are set only when they are non-empty, so blank fields are not put into
		// the share content.
		String text = StringUtils.firstNonUrl(article.getPlainContent());
		if(!EmptyUtils.isEmpty(text)){
			content.setText(text);
		}
		if(!EmptyUtils.isEmpty(article.getTitle())){
			content.setTitle(article.getTitle());
		}
		content.setUrl(getShareUrl());		
		DialogManager dialogManager = DialogManager.create(this);
		dialogManager.showShare(content, this);
	}
	
	/**
	 * Builds the URL from the configured host, the article id and the current user id. For content
	 * type 0, id 42 and user 7 the result is host + "/tj/main/detail.html?id=42&shareUserId=7".
	 * Type 3 uses the articlePage path, and any other type returns null.
	 */
	private String getShareUrl() {
		String url = null;
		switch (article.getContentType()) {
		case 0:
            url = AppConfig.getInstance().getHost()
                    + "/tj/main/detail.html?id=" + article.getId() + "&shareUserId=" + UserSession.userId;           
            break;
		case 3:
            url = AppConfig.getInstance().getHost() + "/tjV1.0/page/articlePage.html?id=" + article.getId()  + "&shareUserId=" + UserSession.userId;
			break;
		default:
			break;
		}
		return url;
	}

	//操作完成后刷新
	final void refreshAfterAction(){
		// Dispatches on the actionType set before the finished action. Value 7 reloads only the
		// pages; values 8, 14, 15 and 16 also reload the hot list, reset paging and clear the
		// input; 17 shows a toast; any other value does nothing.
		switch(actionType){
		case 7:		
			articleAdapter.reloadPages();
			break;
		case 8:
		case 14:
        case 15:
		case 16:
			articleAdapter.reloadPages();
            articleAdapter.reloadHot();
			// Paging restarts from the first page because both lists were just reloaded.
			pageIndex = 1;
			commentInput.setText("");
			break;
		case 17:	
			Toast.makeText(this, "举报成功!", Toast.LENGTH_LONG).show();
			break;
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled, each keyed by request code. Any other code, or a
		// cancelled result, is ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 7:
				// Retries the praise once the user has logged in, with PraiseCallback handling the
				// answer.
				praiseApi.praiseArticle(new PraiseCallback(this), article.getId());
				if(article.getContentType() == 3){
					MobclickAgent.onEvent(this, "NewsPraiseLoginSuccessCount");
				}else if(article.getContentType() == 0){
					MobclickAgent.onEvent(this, "TopicPraiseLoginSuccessCount");
				}
				break;
            case 8:
                articleAdapter.reloadHot();
                if(article.getContentType() == 3){
                    MobclickAgent.onEvent(this, "NewsMakeCommentLoginSuccessCount");
                }else if(article.getContentType() == 0){
                }
                break;
			case 100:
				articleAdapter.reloadPages();
				if(article.getContentType() == 3){
				    MobclickAgent.onEvent(this, "NewsLockLoginSuccessCount");
					MobclickAgent.onEvent(this, "NewsLockBindingSuccessCount");
				}else if(article.getContentType() == 0){
					MobclickAgent.onEvent(this, "TopicLockLoginSuccessCount");
					MobclickAgent.onEvent(this, "帖子解锁绑定成功次数");
				}
				break;
			case 25:
				share();
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes a visible emoji panel; only a second press leaves the screen.
		if(facePanel.getVisibility() == View.VISIBLE){
			hideFacePanel();
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comment_send_face://打开评论输入
			// Setting actionType to 8 makes the next send post a top-level comment on the article.
			actionType = 8;
			showFacePanel();
			commentInput.requestFocus();
		    KeyboardUtils.showKeyboard(this, commentInput);
		    if(article.getContentType() == 3){
				MobclickAgent.onEvent(this,"NewsMakeCommentsCount");
			}else if(article.getContentType() == 0){
			}
			break;
		case R.id.comment_send://发送评论
			// An empty input shows a prompt and sends nothing, but the panel is still hidden
			// below.
			if (StringUtils.isEmpty(commentInput.getText().toString())) {
				Toast.makeText(this, "请输入内容!", Toast.LENGTH_LONG).show();
			} else {
				//评论文章
				if(actionType == 8){
					// The parent id 0L marks a comment on the article itself rather than a reply.
					commentApi.saveDiscuss(new CommentCallback(this), article.getId(), commentInput.getText().toString(), 0L);
				//回复评论
				}else if(actionType == 15){
					// Replies go to the comment stored by showCommentMenu. If actionType is
					// neither 8 nor 15, nothing is sent, but the keyboard and panel are still
					// hidden.
					commentApi.saveDiscuss(new ReplyCallback(this), article.getId(), commentInput.getText().toString(), selectedComment.getId());
				}
				KeyboardUtils.hideKeyboard(this);
			}
			hideFacePanel();
			break;
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		if(article.getContentType() == 3){
			MobclickAgent.onEvent(this, "NewsShareSuccessCount");
		}else if(article.getContentType() == 0){
			MobclickAgent.onEvent(this, "TopicShareSuccessCount");
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
		
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// Releases the shared media player so that playback started from this article's list does
		// not outlive the screen.
		MediaPlayerManager.getInstance().release();
	}
	
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ArticleDetailActivity");
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ArticleDetailActivity");
		MobclickAgent.onResume(this);
	}
}
