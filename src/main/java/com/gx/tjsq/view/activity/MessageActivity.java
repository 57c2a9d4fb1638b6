/*
 * Message centre screen with five category entries and a title bar whose back button closes it.
 * initViews wires the title bar and the entry clicks, sets messageType, and asks SocialApi for the
 * message index with MessageCountCallback. Each entry opens MessageInfoActivity for a result, and
 * any successful result reloads the index so the counts reflect what was read.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gx.tjsq.R;
import com.gx.tjsq.api.SocialApi;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

public class MessageActivity extends BaseActivity implements
		View.OnClickListener {
	
	private SimpleTitleBar titleBar;

	//消息类型
	int messageType;
	
	private SocialApi messageApi;

	private void openMessageInfo(byte type){
		Intent intent = new Intent(this, MessageInfoActivity.class);
		// The category travels as a byte under the key "my_title", so the receiver must read it
		// back as a byte extra.
		intent.putExtra("my_title", type);
		startActivityForResult(intent, 30);
	}

	private void initTitleBar() {
		titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
		titleBar.setCenterTitle("消息");
		titleBar.setLeftBackListener(new MessageBackClickListener(this));
	}

	public void initViews() {
		initTitleBar();
		findViewById(R.id.recent_goods).setOnClickListener(this);
		findViewById(R.id.history_goods).setOnClickListener(this);
		findViewById(R.id.house).setOnClickListener(this);
		findViewById(R.id.system).setOnClickListener(this);
		findViewById(R.id.feedback).setOnClickListener(this);

		// Set before the first load, so the callback sees it when the index arrives.
		messageType = 18;
		messageApi = new SocialApi();
		messageApi.loadMessageIndex(new MessageCountCallback(this), "1");
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
		    // Reloads on any request code as long as the result is RESULT_OK; cancelled returns
		    // leave the counts as they are.
		    messageApi.loadMessageIndex(new MessageCountCallback(this), "1");
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.recent_goods:
			// Each entry maps to a fixed category byte from 5 to 9, in the order the entries are
			// listed.
			openMessageInfo((byte) 5);
			break;
		case R.id.history_goods:
			openMessageInfo((byte) 6);	
			break;
		case R.id.house:
			openMessageInfo((byte) 7);
			break;
		case R.id.system:
			openMessageInfo((byte) 8);
			break;
		case R.id.feedback:
			openMessageInfo((byte) 9);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		initViews();
	}
	
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MessageActivity");
		MobclickAgent.onPause(this);
    }

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MessageActivity");
		MobclickAgent.onResume(this);
    }

}
