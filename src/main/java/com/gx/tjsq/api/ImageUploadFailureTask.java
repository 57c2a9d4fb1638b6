/*
 * Reports on the main thread, with code 0, that not every image yielded a URL.
 */
package com.gx.tjsq.api;

class ImageUploadFailureTask implements Runnable {

  final ImageUploadTask uploadTask;

  ImageUploadFailureTask(ImageUploadTask uploadTask) {
    this.uploadTask = uploadTask;
  }

  @Override
  public void run() {
    uploadTask.callback.onFailure(new Exception("图片上传失败"), 0);
  }

}
