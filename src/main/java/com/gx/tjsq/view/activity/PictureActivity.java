/*
 * Full-screen image pager. onCreate reads the "images" URL array and the "index" extra. loadImages
 * turns each URL into a black-backed ImageView filled through ImageLoader with a loading
 * placeholder, and the resulting views go to PictureImagePagerAdapter, with the pager opening at
 * the start index.
 */
package com.gx.tjsq.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.gx.tjsq.R;
import com.gx.tjsq.image.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PictureActivity extends BaseActivity {
	private PictureImagePagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private int startIndex = 0;
	private List imageViews;

	/**
	 * A null array leaves imageViews untouched; otherwise the list is cleared and refilled in URL
	 * order, so page i shows urls[i].
	 */
	private void loadImages(String[] urls) {
		if (urls != null) {
			if (imageViews == null) {
				imageViews = new ArrayList();
			}
			imageViews.clear();
			int length = urls.length;
			for (int i = 0; i < length; i++) {
				String url = urls[i];
				ImageView img = new ImageView(this);
				// Opaque black, so the space around an image that does not fill the screen shows
				// black.
				img.setBackgroundColor(0xff000000);
				ImageLoader.getInstance().display(url, img, R.drawable.default_img_loading);

				img.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				// Every image gets the same click listener, built on this activity.
				img.setOnClickListener(new PictureBackClickListener(
						this));
				imageViews.add(img);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_picture_view);

		String[] urls = getIntent().getStringArrayExtra("images");

		// When the extra is absent, the pager opens on the first image.
		startIndex = getIntent().getIntExtra("index", 0);

		loadImages(urls);
		this.viewPager = (ViewPager) findViewById(R.id.view_pager);
		this.pagerAdapter = new PictureImagePagerAdapter(this, this.imageViews);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.viewPager.setCurrentItem(this.startIndex);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PictureActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PictureActivity");
		MobclickAgent.onResume(this);
	}
}
