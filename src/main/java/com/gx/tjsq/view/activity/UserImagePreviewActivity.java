/*
 * Shows the user's avatar and lets it be replaced. The title action opens a dialog that offers
 * camera or album, either result goes to PictureClipActivity for cropping, and the cropped bitmap
 * is uploaded and displayed. The static ClipResult.clippedBitmap carries the bitmap between these
 * screens and is reset after each crop result.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.api.ProfileApi;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.model.ImageItem;
import com.gx.tjsq.view.dialog.DialogItem;
import com.gx.tjsq.view.dialog.DialogManager;
import com.tj.framework.image.ClipResult;
import com.tj.framework.image.PictureClipActivity;
import com.tj.framework.view.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class UserImagePreviewActivity
  extends BaseActivity
{
  /**
   * Avatar uploads go through ArticleApi's image upload.
   */
  private ArticleApi imageUploader;
  String avatarUrl = null;
  ImageView avatarView;
  ProfileApi userModel;
  
  /**
   * Wraps the bitmap in a one-item list because uploadImages takes a list; ImageUploadCallback
   * receives the reply.
   */
  private void uploadBitmap(Bitmap paramBitmap)
  {
      ArrayList<ImageItem> localList = new ArrayList<ImageItem>();
      ImageItem localImageItem = new ImageItem();
      localImageItem.setBitmap(paramBitmap);
      localList.add(localImageItem);
      this.imageUploader.uploadImages(new ImageUploadCallback(this), localList, "djsq_android");
  }
  
  private SimpleTitleBar titleBar;
  
  final void pickFromAlbum()
  {
      Intent localIntent = new Intent(this, AlbumActivity2.class);
      // Request code 301 brings the album result back to onActivityResult, which sends it on to
      // cropping.
      startActivityForResult(localIntent, 301);
  }
  
  final void showPickDialog()
  {
      DialogItem cameraItem = new DialogItem("拍照", new UserImagePreviewCameraCallback(this));
      DialogItem albumItem = new DialogItem("从手机相册选择", new UserImagePreviewAlbumCallback(this));
      List<DialogItem> localList = new ArrayList<DialogItem>();
      localList.add(cameraItem);
      localList.add(albumItem);
      // Each option carries its own callback, and the last argument labels the cancel choice.
      DialogManager.create(this).showOptions(localList, "取消");
  }
  
  final void takePhoto()
  {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // Request code 300 returns the camera's bitmap in the result extras.
      startActivityForResult(intent, 300);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored for every request code.
    if (resultCode == RESULT_OK)
    {
        Intent localIntent;
        Bitmap localBitmap;
        switch (requestCode)
        {
        default:
          return;
        case 300:
          // The camera returns its bitmap under the "data" key, and it is stored in ClipResult
          // before the crop screen starts.
          ClipResult.clippedBitmap = (Bitmap)data.getExtras().get("data");
          localIntent = new Intent(this, PictureClipActivity.class);
          // The tag_xy_ratio extra is 1.0 in both branches, so camera and album images get the
          // same crop setting.
          localIntent.putExtra("tag_xy_ratio", 1.0F);
          startActivityForResult(localIntent, 302);
          return;
        case 301:
          // The album result's Intent is not read here; the crop screen is opened directly.
          localIntent = new Intent(this, PictureClipActivity.class);
          localIntent.putExtra("tag_xy_ratio", 1.0F);
          startActivityForResult(localIntent, 302);
          return;
        case 302:
          localBitmap = ClipResult.clippedBitmap;
          // A null bitmap means no crop is available, so nothing is uploaded or shown.
          if (localBitmap != null)
          {
            uploadBitmap(localBitmap);
            this.avatarView.setImageBitmap(localBitmap);
          }
          // Cleared on every crop result, so a later crop cannot pick up this bitmap.
          ClipResult.reset();
          return;
        }
      }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_avatar_preview);
    // The images extra holds the URL of the avatar shown at start.
    String url = getIntent().getStringExtra("images");
    this.imageUploader = new ArticleApi();
    this.userModel = new ProfileApi();
    this.titleBar = ((SimpleTitleBar)findViewById(R.id.title_bar));
    this.titleBar.setVisibility(View.VISIBLE);
    this.titleBar.setCenterTitle("头像");
    this.titleBar.setLeftBackListener(new UserImagePreviewCloseListener(this));
    TextView localTextView = (TextView)View.inflate(this, R.layout.layout_title_action, null);
    localTextView.setText("更换头像");
    localTextView.setOnClickListener(new UserImagePreviewConfirmListener(this));
    this.titleBar.setRightView(localTextView);
    this.avatarView = ((ImageView)findViewById(R.id.iv_avatar));
    // Taps on the avatar go to UserImagePreviewBackListener.
    this.avatarView.setOnClickListener(new UserImagePreviewBackListener(this));
    ImageLoader.getInstance().display(url, this.avatarView, R.drawable.blank);
  }
}
