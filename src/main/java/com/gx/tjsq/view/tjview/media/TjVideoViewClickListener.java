package com.gx.tjsq.view.tjview.media;

import android.view.View;

class TjVideoViewClickListener implements View.OnClickListener {
    final TjVideoView v;

    TjVideoViewClickListener(TjVideoView v) {
        this.v = v;
    }

    @Override
    public void onClick(View v) {
        // this.v is the field, because the parameter v shadows it. Resuming restarts from the
        // beginning, since playVideo resets.
        if (!this.v.isPlaying) {
            MediaPlayerManager.getInstance().playVideo(this.v.surface, this.v.videoUrl);
            this.v.isPlaying = true;
            this.v.playIcon.setVisibility(View.INVISIBLE);
        } else {
            MediaPlayerManager.getInstance().pause();
            this.v.isPlaying = false;
            this.v.playIcon.setVisibility(View.VISIBLE);
        }
    }
}
