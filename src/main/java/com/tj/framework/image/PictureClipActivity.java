/*
 * Screen that crops a bitmap. It reads the source image from ClipResult.clippedBitmap and shows it
 * in a CropImageView. On OK it writes the crop back into that same static slot and finishes with
 * RESULT_OK. So the caller must fill ClipResult before starting this screen and read the slot
 * after the result arrives. An optional float extra "tag_xy_ratio" fixes the crop frame's aspect
 * ratio.
 */
package com.tj.framework.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.edmodo.cropper.CropImageView;
import com.gx.tjsq.tjframework.R;
import com.tj.framework.view.SimpleTitleBar;

public class PictureClipActivity extends Activity implements OnClickListener {

	private SimpleTitleBar titleBar;
	private CropImageView cropView;
	private Bitmap bitmap;

	private void initViews() {
		titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
		titleBar.setCenterTitle("裁剪");
		titleBar.setLeftBackListener(new CancelClickListener(this));

		cropView = (CropImageView) findViewById(R.id.clipIv);
		cropView.setImageBitmap(bitmap);
		cropView.setGuidelines(1);
		// 传递过来的宽高比例，不大于0时不固定比例
		float ratio = this.getIntent().getFloatExtra("tag_xy_ratio",
				0.0f);
		if (ratio > 0) {
			cropView.setFixedAspectRatio(true);
			// The ratio is scaled by 1000 to fit integer arguments: a ratio of 0.75 gives the pair
			// 1000 and 750, keeping three decimal places.
			cropView.setAspectRatio(1000 * 1, (int) (1000 * ratio));
		}
		findViewById(R.id.ok).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	private void saveResultAndFinish() {
		// This overwrites the source bitmap in the shared slot with the crop.
		ClipResult.clippedBitmap = cropView.getCroppedImage();
		this.setResult(Activity.RESULT_OK);
		this.finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.setResult(Activity.RESULT_CANCELED);
		this.finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ok) {
			saveResultAndFinish();
		} else if (v.getId() == R.id.cancel) {
			// Cancel leaves ClipResult untouched, so it still holds the source bitmap.
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_clip);
		// Must be read before initViews, which hands it to the crop view.
		bitmap = ClipResult.clippedBitmap;
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
