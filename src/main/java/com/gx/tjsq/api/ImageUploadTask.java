/*
 * Uploads up to nine images one at a time on the thread that runs it. Each bitmap is
 * JPEG-compressed, Base64-encoded as a data URI and posted synchronously through the API's
 * execute. Each URL returned is appended to a comma-separated builder. Outcomes are posted to the
 * main thread: ImageUploadErrorTask on a request exception, onSuccess with a null result on a
 * non-zero statusCode, ImageUploadCompleteTask when every image produced a URL, and
 * ImageUploadFailureTask otherwise. The first error ends the loop, so later images are not sent.
 */
package com.gx.tjsq.api;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.gx.tjsq.model.ImageItem;
import com.gx.tjsq.model.UploadResult;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.RequestFactory;
import com.tj.framework.scheduler.Scheduler;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

class ImageUploadTask implements Runnable {

  final ArticleApi articleApi;
  final String fileName;
  final List images;
  final RequestCallback callback;

  ImageUploadTask(ArticleApi articleApi, String fileName,List images, RequestCallback callback) {
    this.articleApi = articleApi;
    this.fileName=fileName;
    this.images = images;
    this.callback = callback;
  }

  @Override
  public void run() {
    // fileName holds the type given to uploadImages and becomes the final URL path segment.
    String url = "http://api.community.example/a/m/ue/base64/"+this.fileName;

    // An empty list posts nothing, so the callback is never called.
    if (images.size() != 0) {
       
      StringBuilder paths = new StringBuilder();

      int count = 0;
      // 最多上传9张
      int size=images.size();
      if(size>9)
        size=9;
      for (int i = 0; i <size ; i++) {
          ImageItem item=(ImageItem)images.get(i);
          Bitmap bitmap = item.getBitmap();
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

          // 图片过大时降低压缩质量
          int len = baos.toByteArray().length;
          int quality;
          // The first pass at quality 100 sets the size. Over 3 MB is recompressed at 30, over 1
          // MB at 50, and anything smaller keeps the quality-100 bytes. For example, a 2 MB first
          // pass is redone at 50.
          if (len > 1024 * 1024 * 3) {
            quality = 30;
            // reset is needed so the second compression replaces the first bytes instead of being
            // appended after them.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
          } else if (len > 1024 * 1024) {
            quality = 50;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
          }

          byte[] img_bytes = baos.toByteArray();
          String img_base64 = "data:image/jpeg;base64," + Base64.encodeToString(img_bytes, 0, img_bytes.length, Base64.NO_WRAP);
          Log.d("upload...", img_base64);
          Request request = RequestFactory.createPost(url);
          request.setBody(img_base64);

          Response response = articleApi.execute(request);
          if (response.getException() != null) {
            Scheduler.runOnMainThread(new ImageUploadErrorTask(this, response));
            return;
          }

          JSONObject obj = (JSONObject) response.get();
          // A null reply or one without statusCode is skipped without counting. That makes size
          // differ from count later, which leads to ImageUploadFailureTask.
          if (obj != null && !obj.isNull("statusCode")) {
            int errcode = obj.optInt("statusCode");
            if (errcode != 0) {
              Scheduler.runOnMainThread(() -> callback.onSuccess(null, errcode, ""));

              return;
            }
            JSONObject data;
            try {
              // getJSONObject throws when data is missing; the catch leaves that image uncounted.
              data = obj.getJSONObject("data");
              if(data!=null)
              {
                UploadResult uploadResult= new UploadResult();
                uploadResult.fromJson(data);
                paths.append(uploadResult.getUrl() + ",");
                count++;
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }
      if (size == count) {
        Scheduler.runOnMainThread(new ImageUploadCompleteTask(this, paths));
        return;
      } else {
        Scheduler.runOnMainThread(new ImageUploadFailureTask(this));
      }
    }
  }

}
