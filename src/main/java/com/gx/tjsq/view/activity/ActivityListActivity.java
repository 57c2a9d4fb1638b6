/*
 * Lists the user's sign-ups as tickets in a pull-to-refresh list. onCreate creates the ActivityApi
 * loader before initViews, which needs it to request page 1 straight away. The callbacks and the
 * refresh listener receive this screen and work on its adapter, ticketList and page fields.
 */
package com.gx.tjsq.view.activity;

import android.os.Bundle;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ActivityApi;
import com.gx.tjsq.view.adapter.ItemAdapter;
import com.gx.tjsq.view.tjview.divider.DividerBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ActivityListActivity extends BaseActivity
{

	private SimpleTitleBar titleBar;
	ActivityApi loader;
	ArrayList                      ticketList;
	ItemAdapter                                          adapter;
	PullToRefreshRecyclerView                            refreshView;
	/**
	 * Page counter, starting at 1 to match the first request.
	 */
	int page = 1;
	private void initViews()
	{
		titleBar = (SimpleTitleBar) findViewById(R.id.titlebar);
		titleBar.setCenterTitle("票券");
		titleBar.setLeftBackListener(new ActivityListCloseListener(this));
		refreshView = (PullToRefreshRecyclerView) findViewById(R.id.prrl_activity);

		// Divider lines use the v4 divider colour, a 1dp thickness, and the left margin as padding
		// on both sides.
		refreshView.getRefreshableView().addItemDecoration(new DividerBuilder(this).setColor(getResources().getColor(R.color.v4_divider)).setSize(getResources().getDimensionPixelSize(R.dimen.divider_1dp)).setPadding(getResources().getDimensionPixelSize(R.dimen.margin_left), getResources().getDimensionPixelSize(R.dimen.margin_left)).build());

		adapter = new ItemAdapter();
		refreshView.getRefreshableView().setAdapter(adapter);

		// The list starts empty before the first page is requested.
		ticketList = new ArrayList();
		loader.listSignups(new ActivityListFirstPageCallback(this), 1);

		refreshView.setOnRefreshListener(new ActivityListRefreshListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_list);
		loader = new ActivityApi();
		initViews();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("ActivityListActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("ActivityListActivity");
		MobclickAgent.onResume(this);
	}

}
