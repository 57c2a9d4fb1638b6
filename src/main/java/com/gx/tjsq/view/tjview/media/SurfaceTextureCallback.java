/*
 * Keeps TjVideoView's surface field in step with its TextureView. A Surface is wrapped around the
 * SurfaceTexture when it becomes available, and it is released and cleared when the texture is
 * destroyed. The field is therefore null before the texture exists and after it is gone. The
 * size-change and frame-update callbacks only log.
 */
package com.gx.tjsq.view.tjview.media;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

class SurfaceTextureCallback implements TextureView.SurfaceTextureListener {
    final TjVideoView videoView;

    SurfaceTextureCallback(TjVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The click listener passes this surface to the player.
        this.videoView.surface = new Surface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.i("yly", "onSurfaceTextureSizeChanged");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.i("yly", "onSurfaceTextureDestroyed");
        // The Surface made from it goes with it; returning true lets the TextureView release the
        // SurfaceTexture itself.
        this.videoView.surface.release();
        this.videoView.surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Log.i("yly", "onSurfaceTextureUpdated");
    }
}
