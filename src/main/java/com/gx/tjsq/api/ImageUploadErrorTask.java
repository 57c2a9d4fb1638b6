/*
 * Reports a failed upload request on the main thread, passing the response's exception and code -1
 * to the upload callback.
 */
package com.gx.tjsq.api;

import com.yolanda.nohttp.rest.Response;

class ImageUploadErrorTask implements Runnable {

  final ImageUploadTask uploadTask;
  final Response result;

  ImageUploadErrorTask(ImageUploadTask uploadTask, Response response) {
    this.uploadTask = uploadTask;
    this.result = response;
  }

  @Override
  public void run() {
    uploadTask.callback.onFailure(result.getException(), -1);
  }
}
