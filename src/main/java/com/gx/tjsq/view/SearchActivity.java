/*
 * Search screen with three views sharing one area: a topic list filled at startup from the
 * server's article types, a keyword list backed by the shared ListCache items, and a recycler of
 * search results. Picking a keyword or pressing the search button calls search(), which hides both
 * lists and shows the recycler. SearchResultCallback fills the recycler, and updateEmptyView then
 * chooses the empty-state picture. onCreate must assign searchService, topicListView and
 * recyclerView before any listener fires; that holds because clicks can only arrive after onCreate
 * returns.
 */
package com.gx.tjsq.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ArticleSearchApi;
import com.gx.tjsq.util.ListCache;
import com.gx.tjsq.view.activity.BaseActivity;
import com.gx.tjsq.view.adapter.MixedAdapter;
import com.tj.framework.util.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    ArrayAdapter resultAdapter;
    ListView topicListView;
    EditText searchEdit;
    RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    String selectedKeyword;
    ListView resultListView;
    MixedAdapter recyclerAdapter;
    ArrayList searchResults;
    private ArticleSearchApi searchService;
    private int currentPage = 1;
    private int pageSize;
    /**
     * onCreate replaces this default with the "SEARCH_ARTICLE" extra, which is null when the
     * intent lacks it; search passes the flag on to the server and to the topic screen.
     */
    String articleFlag = "true";
    /**
     * Items taken from the ListCache singleton. The keyword adapter shows this list directly.
     */
    final List keywords = ListCache.getInstance()
            .items;
    private TextWatcher searchWatcher = new SearchTextWatcher(this);

    /**
     * Every search asks for page 1; SearchResultCallback then replaces the recycler's content.
     */
    void search(String keyword) {
        resultListView.setVisibility(View.GONE);
        topicListView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        searchService.searchArticles(new SearchResultCallback(this), keyword, 1, articleFlag);
    }

    /**
     * Called after a result or a failed request. The condition combines the child counts and
     * visibility of the three views. When it holds and there is no connection, the network-problem
     * image and text are shown. When it holds with a connection and the result adapter is empty,
     * the no-results image and text are shown. Otherwise the empty layout is hidden.
     */
    final void updateEmptyView() {
        if ((recyclerView == null || recyclerView.getChildCount() == 0 || recyclerView.getVisibility() != View.VISIBLE)
         && (resultListView == null || resultListView.getVisibility() != View.VISIBLE || resultListView.getChildCount() == 0)
         && topicListView == null || topicListView.getVisibility() != View.VISIBLE || topicListView.getChildCount() == 0) {
            if (!NetworkUtils.hasActiveConnection(this)) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyImage.setImageDrawable(this.getResources()
                        .getDrawable(R.drawable.empty_content));
                emptyText.setText("网络出现了问题");
                return;
            }

            // Reached only with a network, so the offline image and text stay when there is none.
            if (recyclerAdapter == null || recyclerAdapter.getItemCount() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyImage.setImageDrawable(this.getResources()
                        .getDrawable(R.drawable.empty_search));
                emptyText.setText("没有找到你想要的结果");
                return;
            }

            emptyLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The topic list only fills when SearchKeywordCallback receives the article types; until then
     * topicListView has no adapter.
     */
    private void loadSearchData() {
        pageSize = 12;
        searchService.getSysArticleTypes(new SearchKeywordCallback(this));
    }

    public void initViews() {
        emptyLayout = (LinearLayout) this.findViewById(R.id.empty_layout);
        emptyImage = (ImageView) findViewById(R.id.empty_image);
        emptyText = (TextView) findViewById(R.id.empty_text);
        resultListView = (ListView) findViewById(R.id.lv_result);
        // The text filter lets the keyword list narrow its rows; SearchItemClickListener therefore
        // reads the item from the adapter view rather than from the list.
        resultAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, keywords);
        resultListView.setAdapter(resultAdapter);
        resultListView.setTextFilterEnabled(true);
        resultListView.setVisibility(View.GONE);
        resultListView.setOnItemClickListener(new SearchItemClickListener(this));
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchEdit.addTextChangedListener(searchWatcher);
        findViewById(R.id.search_backButton).setOnClickListener(new SearchCloseClickListener(this));
        findViewById(R.id.search_searchButton).setOnClickListener(new SearchButtonClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        articleFlag = getIntent().getStringExtra("SEARCH_ARTICLE");
        initViews();
        // searchService is assigned after initViews. This is only valid because the listeners
        // installed there cannot fire before onCreate finishes.
        searchService = new ArticleSearchApi();
        topicListView = (ListView) this.findViewById(R.id.lv_topics);
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerAdapter = new MixedAdapter();
        recyclerView.setAdapter(recyclerAdapter);
        searchResults = new ArrayList();
        loadSearchData();
    }

    /**
     * onPageEnd/onPause here and onPageStart/onResume below keep the analytics page timing paired
     * for this screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SearchActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SearchActivity");
        MobclickAgent.onResume(this);
    }
}
