package com.gx.tjsq.view.tjview.media;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

class SurfaceTextureCallback implements TextureView.SurfaceTextureListener {
    final TjVideoView t;

    SurfaceTextureCallback(TjVideoView t) {
        this.t = t;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Stored on the view for its click listener, which passes it to playVideo.
        this.t.surface = new Surface(surface);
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
        this.t.surface.release();
        this.t.surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Log.i("yly", "onSurfaceTextureUpdated");
    }
}
