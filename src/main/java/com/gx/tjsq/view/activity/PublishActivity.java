/*
 * Composes a post from text limited to 150 characters, photos from the camera or an album, emoji,
 * a topic keyword and @-mentions of followed users. Photos live in the static selectedImages list,
 * whose last entry is the add-image placeholder shown by GridImageAdapter, so initImages must run
 * before initViews for the grid to wrap that list. Other screens are started with request codes 0
 * for the camera, 1 for the album, 2 for a mention and 3 for a topic, and onActivityResult matches
 * on the same codes. Commit either saves the text directly or uploads the photos first, and it
 * flags the article and forum lists for reload.
 */
package com.gx.tjsq.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.framework.article.ArticleListFragment;
import com.gx.tjsq.framework.forum.BbsFragment;
import com.gx.tjsq.model.ImageItem;
import com.gx.tjsq.model.UserInfo;
import com.gx.tjsq.presenter.InputPresenter;
import com.gx.tjsq.util.TextLinkifier;
import com.gx.tjsq.view.IndexListener;
import com.gx.tjsq.view.adapter.GridImageAdapter;
import com.gx.tjsq.view.dialog.DialogItem;
import com.gx.tjsq.view.dialog.DialogManager;
import com.gx.tjsq.view.imoji.FaceRelativeLayout;
import com.tj.framework.util.EmptyUtils;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends BaseActivity implements View.OnClickListener, IndexListener {
	private View rootView;
	private EditText contentEdit;
	private TextView countText;
	private GridView imageGrid;
	GridImageAdapter imageAdapter;
	/**
	 * Static and public, so it outlives this activity; initImages clears it and re-adds the
	 * placeholder each time onCreate runs.
	 */
	public static List selectedImages;
	ArticleApi publishLoader;
	private FaceRelativeLayout faceLayout;
	InputPresenter emojiHelper = new InputPresenter(this);
	private ProgressBar progressBar;
	int publishState;

	/**
	 * Inserts the linkified form of text at the selection start, leaving the text after the cursor
	 * in place.
	 */
	private void insertText(EditText view, String text) {
		int index = view.getSelectionStart();
		Editable edit = view.getText();
		CharSequence content = TextLinkifier.linkify(text, this, null);
		edit.insert(index, content);
	}

	/**
	 * Also creates publishLoader, so committing depends on this having run in onCreate.
	 */
	private void initImages() {
		if (selectedImages == null) {
			selectedImages = new ArrayList();
		} else {
			selectedImages.clear();
		}
		ImageItem item = new ImageItem();
		item.setBitmap(BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_add_image_gray));
		selectedImages.add(item);
		publishLoader = new ArticleApi();
	}

	private void initViews() {
		SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
		titleBar.setLeftBackListener(new PublishBackClickListener(this));
		titleBar.setCenterTitle("发帖");
		this.contentEdit = ((EditText) findViewById(R.id.edit_content));
		// Caps input at 150 characters, the same limit that updateTextCount displays.
		this.contentEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(150) });
		this.contentEdit.addTextChangedListener(new PublishTextWatcher(this));
		this.imageGrid = ((GridView) findViewById(R.id.gridview));
		this.countText = ((TextView) findViewById(R.id.text_count));
		imageAdapter = new GridImageAdapter(this, selectedImages);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new PublishItemClickListener(this));

		this.faceLayout = ((FaceRelativeLayout) findViewById(R.id.emojikeyboard));
		this.faceLayout.setEditText(this.contentEdit);
		// All five buttons are handled by onClick below.
		findViewById(R.id.btn_publish_emoiji).setOnClickListener(this);
		findViewById(R.id.btn_publish_topic).setOnClickListener(this);
		findViewById(R.id.btn_send).setOnClickListener(this);
		findViewById(R.id.btn_publish_goto).setOnClickListener(this);
		findViewById(R.id.btn_commit).setOnClickListener(this);
	}

	private void showPhotoDialog() {
		DialogItem takeDialog = new DialogItem("拍照", new PublishTagSelectCallback(
				this));

		DialogItem selectDialog = new DialogItem("相册",
				new PublishLocationSelectCallback(this));

		List items = new ArrayList();
		items.add(takeDialog);
		items.add(selectDialog);
		DialogManager.create(this).showOptions(items, "取消");
	}

	/**
	 * Does nothing when no view has focus or when the focused view has no window token.
	 */
	private void hideKeyboard() {
		View view = getCurrentFocus();
		if (view != null) {
			IBinder binder = view.getWindowToken();
			if (binder != null) {
				InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				manager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	private void startTopicActivity() {
		Intent intent = new Intent(this, TopicActivity.class);
		// Code 3 matches the topic case in onActivityResult, which reads the "topicKeyword" extra.
		startActivityForResult(intent, 3);
	}

	private void startMyArticleActivity() {
		Intent intent = new Intent(this, MyArticleActivity.class);
		// Mode 1 with from_where 1 makes MyArticleActivity list followed users. The result comes
		// back under code 2, whose case reads the "user" extra.
		intent.putExtra("my_title", (byte) 1);
		intent.putExtra("from_where", 1);
		startActivityForResult(intent, 2);
	}

	final void openCamera() {
		// With no output file given, the camera returns a small thumbnail Bitmap in the "data"
		// extra, which case 0 of onActivityResult reads.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, 0);
	}

	final void openAlbum() {
		Intent intent = new Intent(this, AlbumActivity.class);
		startActivityForResult(intent, 1);
	}

	private void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	final void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void updateTextCount(int count) {
		// Above 150, only the color turns red and the last count text stays. For example, 42 shows
		// "42/150" in the normal color.
		if (count > 150) {
			countText.setTextColor(getResources().getColor(R.color.main_red));
		} else {
			countText.setTextColor(getResources().getColor(R.color.main_second_title));

			countText.setText(count + "/" + 150);
		}
	}

	@Override
	public void showPickerDialog() {
		showPhotoDialog();
	}

	@Override
	public void clearText() {
		contentEdit.setText("");
	}

	@Override
	public void toggleEmojiPanel() {
		hideKeyboard();
		// Hides the keyboard and then switches the emoji panel, the same steps as the send button
		// in onClick but with a null view.
		faceLayout.onClick(null);
	}

	public String getContentText() {
		return contentEdit.getText().toString();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			// selectedImages.size() counts the placeholder. With 8 photos the size is 9, so the
			// new photo goes to index 8 and the size becomes 10. At size 10 the photo is dropped,
			// so the camera adds at most 9 photos.
			if (imageAdapter.getCount() < 11 && resultCode == RESULT_OK) {
				Bitmap bp = (Bitmap) data.getExtras().get("data");

				ImageItem item = new ImageItem();
				item.setBitmap(bp);
				if (selectedImages == null) {
					selectedImages = new ArrayList();
				}
				int index = selectedImages.size();
				if (index <= 9) {
					// keep the "add image" placeholder as the last item
					selectedImages.add(index - 1, item);
					imageAdapter.notifyDataSetChanged();
				}
			}
			break;
		case 1:
			// Only redraws the grid and does not read data; onResume redraws it again as well.
			imageAdapter.notifyDataSetChanged();
			break;
		case 2:
			// Null data inserts nothing. Otherwise "@nickname " with a trailing space goes in at
			// the cursor.
			if (data != null) {
				UserInfo user = (UserInfo) data.getSerializableExtra("user");
				String owner = "@" + user.getNickname() + " ";
				insertText(contentEdit, owner);
			}
			break;
		case 3:
			if (data != null) {
				String keyword = data.getStringExtra("topicKeyword");
				insertText(contentEdit, keyword);
			}
			break;
		case 10:
			// Only counted as an analytics event; the text and images are left untouched.
			MobclickAgent.onEvent(this, "PostLoginSuccessCount");
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// A grid count of 1 or less means only the placeholder is present, so with empty text the
		// screen closes without asking.
		if ((EmptyUtils.isEmpty(contentEdit.getText().toString())) && (imageAdapter.getCount() <= 1)) {
			super.onBackPressed();
		} else {
			DialogManager.create(this).showConfirm("是否退出编辑", "确定",
					new PublishPhotoSelectCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_publish_emoiji:
			emojiHelper.handleClick();
			break;
		case R.id.btn_publish_topic:
			startTopicActivity();
			break;
		case R.id.btn_send:
			hideKeyboard();
			this.faceLayout.onClick(v);
			break;
		case R.id.btn_publish_goto:
			startMyArticleActivity();
			break;
		case R.id.btn_commit:
			// Disabled before the request is sent, so a second tap cannot start another publish.
			findViewById(R.id.btn_commit).setClickable(false);
			showProgress();
			publishState = 10;
			List files = new ArrayList();
			// the last item is the "add image" placeholder
			for (int i = 0, count = selectedImages.size() - 1; i < count; i++) {
				files.add(selectedImages.get(i));
			}
			// With no photos, the text is saved at once with null for images. Otherwise the photos
			// are uploaded with the "djsq_android" argument, and PublishImageUploadCallback
			// receives the result.
			if (EmptyUtils.isEmpty(files)) {
				this.publishLoader.saveArticle(new PublishSubmitCallback(this), getContentText(), null);
			} else {
				this.publishLoader.uploadImages(new PublishImageUploadCallback(this), files, "djsq_android");
			}
			MobclickAgent.onEvent(this, "PostClickedCount");
			// Both flags are set when the request is sent, before any result arrives.
			ArticleListFragment.needsRefresh = true;
			BbsFragment.needsReload = true;
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with no parent and kept in rootView, then set as the content view.
		this.rootView = getLayoutInflater().inflate(
				R.layout.activity_publish, null);
		setContentView(rootView);

		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		// progressBar is found first. initImages must precede initViews, whose adapter wraps
		// selectedImages.
		initImages();
		initViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PublishActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws the grid from the shared selectedImages list whenever the screen comes back.
		imageAdapter.notifyDataSetChanged();
		MobclickAgent.onPageStart("PublishActivity");
		MobclickAgent.onResume(this);
	}
}
