/*
 * Runs on the main thread after every image yielded a URL, and hands the joined URL list to the
 * upload callback.
 */
package com.gx.tjsq.api;

import com.tj.framework.util.EmptyUtils;

class ImageUploadCompleteTask implements Runnable {

  final ImageUploadTask uploadTask;
  final StringBuilder builder;

  ImageUploadCompleteTask(ImageUploadTask uploadTask, StringBuilder paths) {
    this.uploadTask = uploadTask;
    this.builder = paths;
  }

  @Override
  public void run() {
    String paths =builder.toString();
    // Each URL was appended with a trailing comma, so the last character is dropped. An empty
    // builder sends no callback at all.
    if (!EmptyUtils.isEmpty(paths)) {
      // 去掉末尾的逗号
      uploadTask.callback.onSuccess(paths.substring(0, paths.length() - 1), 0, "");
    }
  }

}
