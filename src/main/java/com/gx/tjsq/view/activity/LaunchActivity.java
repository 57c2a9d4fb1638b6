/*
 * Splash screen that schedules two handler messages and then leaves the rest to LaunchHandler. A
 * background cached under "TMP_LAUNCH_BACKGROUND" is decoded if present, and sent as message 1
 * after 2 seconds; message 2 is always queued for 3 seconds. goHome opens the home tab screen and
 * finishes this one. onDestroy drops both pending messages, and Back finishes the activity at
 * once.
 */
package com.gx.tjsq.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.gx.tjsq.R;
import com.gx.tjsq.framework.HomeTabActivity;
import com.gx.tjsq.util.BitmapUtils;
import com.gx.tjsq.util.cache.LocalCache;
import com.tj.framework.util.ConnectivityUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 启动页
 */
public class LaunchActivity extends Activity {

	private Handler handler = new LaunchHandler(this);

	View splashView;

	private Bitmap loadBackground(){
		// No cached bytes, or running out of memory while decoding them, both give null, so no
		// message 1 is sent.
		byte [] data = LocalCache.getInstance(this).getBytes("TMP_LAUNCH_BACKGROUND");
		if(data != null){
			try{
			    return BitmapUtils.decodeBytes(data);
			} catch(OutOfMemoryError e){
				
			}
		}
		return null;
	}

	//跳转首页
	final void goHome(){
		startActivity(new Intent(getApplicationContext(), HomeTabActivity.class));
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launch);

		splashView = findViewById(R.id.pre_defined);

		if(ConnectivityUtils.isConnected()){

		}

		//设置启动页背景
		Bitmap background = loadBackground();
		//有临时背景,则显示临时背景，否则显示预定义背景
		if(background != null){
			// The decoded bitmap travels as the message object, so the handler gets it without
			// sharing a field.
			Message message = handler.obtainMessage(1, background);
			handler.sendMessageDelayed(message, 2000);
		}
		// Queued whether or not a background exists, one second after the optional message 1.
		handler.sendEmptyMessageDelayed(2, 3000);
	}

	protected void onDestroy() {
		super.onDestroy();
		// Removes queued messages so that neither reaches the handler after the activity is gone.
		handler.removeMessages(1);
		handler.removeMessages(2);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LaunchActivity");
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LaunchActivity");
		MobclickAgent.onResume(this);
	}

}
