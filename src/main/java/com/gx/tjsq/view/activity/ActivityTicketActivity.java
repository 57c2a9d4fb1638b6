/*
 * Shows the current user's tickets for the event passed as the "activity" extra. onCreate reads
 * the event before initViews, which sets up the list and asks ActivitySignUpApi for the tickets.
 * ActivityTicketCallback receives this screen, and bindTickets shows whatever ticket holds. A
 * result with request code 200 and RESULT_OK loads the tickets again.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ActivitySignUpApi;
import com.gx.tjsq.model.ActivityTickets;
import com.gx.tjsq.model.Event;
import com.gx.tjsq.view.adapter.GroupDetailAdapter;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

public class ActivityTicketActivity extends BaseActivity {
	private SimpleTitleBar titleBar;
	private RecyclerView recyclerView;
	private ActivitySignUpApi loader;
	private GroupDetailAdapter adapter;
	private Event activity;
	/**
	 * Read by bindTickets, which draws nothing while it is null.
	 */
	ActivityTickets ticket;

    /**
     * Each call creates a new GroupDetailAdapter over the ticket and the event and sets it on the
     * list.
     */
    final void bindTickets() {
        if (ticket != null) {
            adapter = new GroupDetailAdapter(ticket, activity);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

	public void initViews() {
		titleBar = (SimpleTitleBar) findViewById(R.id.titlebar);
		titleBar.setCenterTitle("票券详情");
		titleBar.setLeftBackListener(new ActivityTicketCloseListener(this));
		recyclerView = (RecyclerView) findViewById(R.id.rv_activity);
		// The layout manager is set here, before the adapter, which only arrives together with the
		// tickets.
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loader = new ActivitySignUpApi();
        loader.getMyTickets(new ActivityTicketCallback(this), activity.getId());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 200) {
			loader.getMyTickets(new ActivityTicketCallback(this), activity.getId());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_detail);
		activity = (Event) getIntent().getSerializableExtra("activity");
		initViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ActivityTicketActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ActivityTicketActivity");
		MobclickAgent.onResume(this);
	}

}
