/*
 * Shows the forum tab, a pull-to-refresh list of articles under a title bar for profile, search
 * and publishing. View setup runs in onViewCreated, and then onActivityCreated attaches the
 * adapter, creates the API client and starts the first load. The page callbacks fill the shared
 * articles list and set pageIndex and pageData. Pull gestures, and a static reload flag checked in
 * onResume, restart paging from page 1.
 */
package com.gx.tjsq.framework.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.framework.TabFragment;
import com.gx.tjsq.model.PageInfo;
import com.gx.tjsq.util.ToastUtils;
import com.gx.tjsq.view.adapter.NestedListAdapter;
import com.gx.tjsq.view.tjview.divider.DividerBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.tj.framework.util.NetworkUtils;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BbsFragment extends TabFragment {

    ProgressBar loadingBar;

    PullToRefreshRecyclerView refreshList;

    NestedListAdapter adapter;

    /**
     * Single list shared by the adapter and every page callback; refreshes replace its contents
     * and pull-ups append to it.
     */
    ArrayList articles;

    boolean hasContent = false;

    ArticleApi api;

    /**
     * Null until a page callback succeeds; while it is null, a pull-up only ends the refresh
     * indicator.
     */
    PageInfo pageData;

    /**
     * Page number of the last request; pull-down resets it to 1, pull-up adds 1 and a failed
     * pull-up takes the 1 back.
     */
    int pageIndex = 1;

    private SimpleTitleBar titleBar;

    /**
     * Shared by all instances; the next onResume clears it and, when the network is available,
     * reloads page 1.
     */
    public static boolean needsReload = false;

    public BbsFragment() {
    }

    public static BbsFragment newInstance() {
        BbsFragment fragment = new BbsFragment();
        return fragment;
    }

    private void setupTitleBar() {
        titleBar.setCenterTitle("\u6cf0\u4e5d\u70b9\u91d1");

        ImageView avatarIcon = (ImageView) View.inflate(getContext(), R.layout.button_avatar, null);
        avatarIcon.setImageResource(R.drawable.ic_avatar);
        avatarIcon.setOnClickListener(new OpenMyActivityListener(this));
        titleBar.setLeftView(avatarIcon);

        View rightButtons = View.inflate(getContext(), R.layout.button_title_right, null);
        rightButtons.findViewById(R.id.searchButton).setOnClickListener(new OpenSearchListener(this));
        rightButtons.findViewById(R.id.publishButton).setOnClickListener(new OpenPublishListener(this));
        titleBar.setRightView(rightButtons);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the adapter built in onViewCreated, which the lifecycle runs before this method.
        refreshList.getRefreshableView().setAdapter(adapter);

        api = new ArticleApi();
        refreshList.setOnRefreshListener(new ForumRefreshListener(this));
        // The request is sent even when offline; the check below only warns with a toast.
        api.loadArticles(new FirstLoadCallback(this));


        if (!NetworkUtils.hasActiveConnection(getContext())) {
            ToastUtils.showCustomToast(getContext(), "\u5f53\u524d\u7f51\u7edc\u672a\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
        }
        // Stays visible until one of the page callbacks hides it.
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forum, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BBSFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BBSFragment");
        reloadIfNeeded();
    }

    final void clearArticles() {
        articles.clear();
        adapter.setItems(articles);
        adapter.notifyDataSetChanged();
    }

    private void reloadIfNeeded() {
        if (needsReload) {
            // Cleared before the network check, so a reload skipped while offline is not retried
            // on a later resume.
            needsReload = false;
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                pageIndex = 1;
                // Uses api, which onActivityCreated created earlier in the lifecycle.
                api.listArticles(new FirstPageCallback(this), pageIndex);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleBar = (SimpleTitleBar) view.findViewById(R.id.titleBar);
        setupTitleBar();

        loadingBar = (ProgressBar) view.findViewById(R.id.loadingBar);

        refreshList = (PullToRefreshRecyclerView) view.findViewById(R.id.refreshList);

        refreshList.getRefreshableView().addItemDecoration(new DividerBuilder(getContext())
                .setColor(getContext().getResources().getColor(R.color.bg_grey_dark))
                .setSize(getResources().getDimensionPixelSize(R.dimen.contact_decoration_height))
                .setPadding(getResources().getDimensionPixelSize(R.dimen.default_padding_1),
                        getResources().getDimensionPixelSize(R.dimen.default_padding_1))
                .build());
        // Row actions go to ArticleItemHandler; the list is handed to the adapter later through
        // setItems.
        adapter = new NestedListAdapter(new ArticleItemHandler(this));

        articles = new ArrayList();
    }

}
