/*
 * Previews the images chosen on the publish screen, one full-screen page each, and lets the
 * title-bar button drop or restore the current one. loadSelectedPhotos copies
 * PublishActivity.selectedImages, minus its last entry, into photos and builds one black-backed
 * ImageView per photo. The adapter is created afterwards from those views. Clicks change the
 * shared static selection list directly, so the publish screen sees the result.
 */
package com.gx.tjsq.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.model.ImageItem;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager pager;

    private GalleryPagerAdapter pagerAdapter;

    private List pageViews;

    List photos;

    TextView deleteButton;

    int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        loadSelectedPhotos();

        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        titleBar.setCenterTitle("预览");
        titleBar.setLeftBackListener(new GalleryBackClickListener(this));

        deleteButton = (TextView) View.inflate(this, R.layout.topbar_text_item, null);
        deleteButton.setText("删除");

        deleteButton.setOnClickListener(this);
        titleBar.setRightView(deleteButton);

        pager = (ViewPager) findViewById(R.id.album_pager);
        pagerAdapter = new GalleryPagerAdapter(this, pageViews);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new GalleryPageChangeListener(this));

    }

    private void addPageView(ImageItem p) {
        if (pageViews == null) {
            pageViews = new ArrayList();
        }

        ImageView view = new ImageView(this);
        // Opaque black (ARGB 0xff000000) behind each image, so letterboxed areas are black.
        view.setBackgroundColor(0xff000000);
        view.setImageBitmap(p.getBitmap());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        pageViews.add(view);
    }

    private void loadSelectedPhotos() {
        photos = new ArrayList();
        int photosSize = PublishActivity.selectedImages.size();
        // 最后一张是+号,不显示
        photosSize = photosSize - 1;
        // The last entry is the add (+) tile, so only size minus one items are shown. A list of 4
        // gives 3 pages; with 1 or 0 entries the method returns early and pageViews stays null.
        if (photosSize > 0) {
            for (int i = 0; i < (photosSize); i++) {
            	ImageItem p = (ImageItem) PublishActivity.selectedImages.get(i);
                photos.add(p);
            }
        } else {
            return;
        }

        for (int i = 0; i < photos.size(); i++) {
            addPageView((ImageItem) photos.get(i));
        }
    }

    @Override
    public void onClick(View v) {
        // 切换当前图片的选中状态
    	ImageItem p = (ImageItem) photos.get(currentIndex);
        // The photo at currentIndex, which starts at 0, is removed from the selection if it is
        // there. Otherwise it is re-inserted, and the button label shows the next possible action.
        if (PublishActivity.selectedImages.contains(p)) {
            PublishActivity.selectedImages.remove(p);
            deleteButton.setText("选择");
        } else {
            // It is inserted before the last slot so that the + tile stays at the end: [a, b, +]
            // with c re-added becomes [a, b, c, +]. When the list is empty, nothing is inserted.
            int size = PublishActivity.selectedImages.size();
            if (size > 0) {
                PublishActivity.selectedImages.add(size - 1, p);
            }
            deleteButton.setText("删除");
        }
    }
    
    public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GalleryActivity");
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GalleryActivity");
		MobclickAgent.onResume(this);
	}

}
