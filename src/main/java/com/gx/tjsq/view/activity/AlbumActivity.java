/*
 * Shows every image from all device albums in one selectable grid. initViews has ImageMediaLoader
 * read the albums, joins their records into images, and gives the adapter the static
 * PublishActivity.selectedImages list, so each pick lands directly in that shared selection. Done
 * closes with RESULT_OK, and more opens GalleryActivity once something is picked. onResume redraws
 * the grid so that it reflects the shared selection on return.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.model.PagedResult;
import com.gx.tjsq.util.ImageMediaLoader;
import com.gx.tjsq.view.adapter.SelectableAdapter;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity implements View.OnClickListener {
	private List albums;
	private GridView grid;
	private SelectableAdapter adapter;
	private ImageMediaLoader imageManager;
    private List images;
    /**
     * Starts at 0, and the more button does nothing while it stays there.
     */
    int selectedCount = 0;
    TextView doneButton;
	private void initViews() {
		imageManager = ImageMediaLoader.getInstance();
		imageManager.init(getApplicationContext());
		albums = imageManager.getAlbums(false);
        images = new ArrayList();
        // collect the images of all albums into one list
        for (int i = 0; i < albums.size(); i++) {
            PagedResult r = (PagedResult) albums.get(i);
            // Each album is a PagedResult whose records are appended in album order.
            images.addAll(r.records);
        }
		SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titlebar);
		titleBar.setCenterTitle("相机胶卷");
		// A text button in the title bar's right slot cancels through AlbumCancelListener.
		TextView rightView = (TextView)View.inflate(this, R.layout.simple_titlebar_text_right_button, null);
		rightView.setText("取消");
		rightView.setOnClickListener(new AlbumCancelListener(this));
		titleBar.setRightView(rightView);
		titleBar.setLeftBackListener(new AlbumBackListener(this));
        doneButton = (TextView) findViewById(R.id.tv_done);
        doneButton.setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
		grid = (GridView) findViewById(R.id.images);
		adapter = new SelectableAdapter(this, images, PublishActivity.selectedImages);
        adapter.setSelectionListener(new AlbumSelectionListener(this));
		grid.setAdapter(adapter);
	}


	private void openGallery(){
		Intent intent = new Intent(this, GalleryActivity.class);
		startActivity(intent);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
            case R.id.tv_done:
                // RESULT_OK tells the caller the selection is ready; the picks are already in the
                // shared list.
                setResult(RESULT_OK);
                finish();
                break;
			case R.id.tv_more:
                if(selectedCount>0){
                    openGallery();
                }
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		initViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AlbumActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
        // Redraws on every resume, because the selection list is shared and may change while
        // another screen is on top.
        adapter.notifyDataSetChanged();
		MobclickAgent.onPageStart("AlbumActivity");
		MobclickAgent.onResume(this);
	}
}
