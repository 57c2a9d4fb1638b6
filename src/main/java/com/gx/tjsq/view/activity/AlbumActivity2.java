/*
 * Shows the photos of every device album together in one grid, under a title bar whose back button
 * closes the screen. onCreate sets the layout and then builds the title bar and the grid. The grid
 * flattens the album list from the media loader into one photo list, hides the publish settings
 * and bottom bar of the layout, and binds a SelectableAdapter whose clicks go to a selection
 * listener. onResume and onPause report page starts and ends to analytics.
 */
package com.gx.tjsq.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.gx.tjsq.R;
import com.gx.tjsq.model.PagedResult;
import com.gx.tjsq.util.ImageMediaLoader;
import com.gx.tjsq.view.adapter.SelectableAdapter;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity2 extends BaseActivity {

	private List photos;// 全部相片

	private List albums;// 相片集

	private ImageMediaLoader albumManager;// 专辑管理器

	private SimpleTitleBar titleBar;

	private GridView gridView;

	private SelectableAdapter adapter;

	private void initTitleBar() {
		titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
		titleBar.setCenterTitle("相册");
		titleBar.setLeftBackListener(new AlbumActivity2CloseListener(this));
	}

	private void initGrid() {
        albumManager = ImageMediaLoader.getInstance();
		// The loader is given the application context rather than the activity, so the singleton
		// does not keep a reference to this screen.
		albumManager.init(this.getApplicationContext());
		albums = albumManager.getAlbums(false);
		photos = new ArrayList();
		// Each album is a PagedResult whose records are appended in album order. With albums of 3
		// and 5 photos the grid shows 8 items, and the first album's photos come first.
		for (int i = 0; i < albums.size(); i++) {
			photos.addAll(((PagedResult) albums.get(i)).records);
		}
		
		// 隐藏发布设置和底部栏
		findViewById(R.id.publish_settings).setVisibility(View.GONE);
		findViewById(R.id.bottom_bar).setVisibility(View.GONE);

		gridView = (GridView) findViewById(R.id.gridview);

		adapter = new SelectableAdapter(this, photos, null, false);
		adapter.setClickListener(new AlbumActivity2SelectionListener(this));
		gridView.setAdapter(adapter);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album2);
		initTitleBar();
		initGrid();
	}
	
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AlbumActivity2");
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AlbumActivity2");
		MobclickAgent.onResume(this);
	}

}
