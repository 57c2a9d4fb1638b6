/*
 * Shows the articles for one topic in a pull-to-refresh list. The topic comes from the "title"
 * extra with its '#' marks removed. initViews requests page 1 right away through
 * TopicListCallback. TopicRefreshListener then reloads on pull-down and fetches the next page on
 * pull-up. Both callbacks write into the shared topics list, which the adapter shows, and page
 * counts the last page loaded.
 */
package com.gx.tjsq.view;

import android.os.Bundle;
import android.view.View;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ArticleSearchApi;
import com.gx.tjsq.view.activity.BaseActivity;
import com.gx.tjsq.view.adapter.MixedAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class TopicArticleActivity extends BaseActivity implements View.OnClickListener {

    MixedAdapter topicAdapter;
    ArticleSearchApi topicService;
    ArrayList topics;
    private String title;
    PullToRefreshRecyclerView refreshView;
    private SimpleTitleBar titleBar;
    String topicId;
    /**
     * The number of the last page loaded. TopicMoreCallback raises it only when a page comes back
     * non-empty, and a pull-down resets it to 1.
     */
    int page = 1;
    String isArticle;

    private void initViews() {
        titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        titleBar.setCenterTitle(title);
        titleBar.setLeftBackListener(new TopicBackClickListener(this));
        topicAdapter = new MixedAdapter();
        topics = new ArrayList();
        refreshView = (PullToRefreshRecyclerView) findViewById(R.id.article_list_view);
        this.refreshView.getRefreshableView().setAdapter(this.topicAdapter);
        topicService = new ArticleSearchApi();
        // For example, "#Funds#" becomes "Funds". Every '#' in the title is removed, not only the
        // outer pair.
        topicId = title.replace("#", "");
        // The first page is requested here with a fixed 1, before the refresh listener is
        // attached.
        topicService.searchArticles(new TopicListCallback(this), topicId, 1, isArticle);
        refreshView.setOnRefreshListener(new TopicRefreshListener(this));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_article);
        // Both extras are read before initViews, which needs title for the title bar and the topic
        // id.
        title = getIntent().getStringExtra("title");
        this.isArticle = getIntent().getStringExtra("is_article");
        initViews();
    }

    /**
     * Pairs with onResume below so analytics times this page between resume and pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TopicArticleActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TopicArticleActivity");
        MobclickAgent.onResume(this);
    }

}
