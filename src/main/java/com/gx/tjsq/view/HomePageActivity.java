/*
 * Shows a pull-to-refresh list for one user. onCreate reads the user id from the launching intent,
 * and initViews hands it to a GroupAdapter set on the recycler view inside the refresh container.
 * Pull gestures go to HomeRefreshListener, which receives this activity. When a screen started
 * with request code 26 returns RESULT_OK, the adapter is told its data changed so the list
 * redraws. The header back button closes the screen.
 */
package com.gx.tjsq.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gx.tjsq.R;
import com.gx.tjsq.view.adapter.GroupAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

public class HomePageActivity extends Activity implements View.OnClickListener {
    GroupAdapter adapter;

    /**
     * Starts at 1 and is never changed inside this class.
     */
    int pageNumber = 1;

    long userId;

    PullToRefreshRecyclerView recyclerContainer;

    private void initViews() {
        findViewById(R.id.header_back).setOnClickListener(this);

        adapter = new GroupAdapter(this.userId,this);
        recyclerContainer = (PullToRefreshRecyclerView)this.findViewById(R.id.recycler_container);
        recyclerContainer.getRefreshableView().setAdapter(adapter);
        recyclerContainer.setOnRefreshListener(new HomeRefreshListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only redraws the adapter's current data; nothing is fetched again here.
                case 26:
                    //refresh list
                    adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home_page);
        // Falls back to 1 when the intent has no userId extra. It must be read before initViews,
        // because the adapter takes it at construction.
        userId = this.getIntent().getLongExtra("userId", 1);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomePageActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomePageActivity");
        MobclickAgent.onResume(this);
    }

}
