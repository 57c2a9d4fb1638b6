/*
 * Lists past news items for one category in a pull-to-refresh card list titled "往期回顾". onCreate
 * reads the category from the "cate" intent extra and then builds the list. That request for the
 * first page uses the category, so the category must be read first. Divider styling and the
 * refresh listener are attached after the request is sent, and results come back through
 * InformationListCallback.
 */
package com.gx.tjsq.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.view.adapter.CardAdapter;
import com.gx.tjsq.view.tjview.divider.DividerBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class InformationListActivity extends BaseActivity {

	CardAdapter adapter;

	PullToRefreshRecyclerView recyclerView;

	ArticleApi articleApi;

	ArrayList items;

	int category;

	int pageIndex = 1;

	private void initList() {
		setTitleText("往期回顾");
		initBackButton();
		recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.information_refresh_list);
		adapter = new CardAdapter();
        recyclerView
                .getRefreshableView().setAdapter(adapter);
		items = new ArrayList();
		articleApi = new ArticleApi();
		// Requests page 1 for this category. pageIndex also starts at 1, so it agrees with this
		// first load.
		articleApi.listNews(new InformationListCallback(this), 1, category);

        RecyclerView.ItemDecoration decoration = new DividerBuilder(
                 this)
                .setColor(getResources().getColor(R.color.line_gray))
                .setSize(getResources().getDimensionPixelSize(R.dimen.information_divider_height))
                .setPadding(getResources().getDimensionPixelSize(R.dimen.list_margin), getResources().getDimensionPixelSize(R.dimen.list_margin))
                .build();
        recyclerView.getRefreshableView()
                .addItemDecoration(decoration);

		recyclerView.setOnRefreshListener(new InformationRefreshListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information_list);
		// Defaults to -1 when the extra is missing, and that value is passed to listNews
		// unchanged.
		category = getIntent().getIntExtra("cate", -1);
		initList();
	}
	
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("InformationListActivity");
        MobclickAgent.onPause(this);
    }

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("InformationListActivity");
        MobclickAgent.onResume(this);
    }

}
