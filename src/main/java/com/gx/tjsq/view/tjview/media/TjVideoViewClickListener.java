/*
 * Toggles a TjVideoView between playing and paused on click, hiding the play icon while video
 * plays and showing it again once paused.
 */
package com.gx.tjsq.view.tjview.media;

import android.view.View;

class TjVideoViewClickListener implements View.OnClickListener {
    final TjVideoView videoView;

    TjVideoViewClickListener(TjVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        // Resuming restarts from the beginning, since playVideo resets.
        if (!this.videoView.isPlaying) {
            MediaPlayerManager.getInstance().playVideo(this.videoView.surface, this.videoView.videoUrl);
            this.videoView.isPlaying = true;
            this.videoView.playIcon.setVisibility(View.INVISIBLE);
        } else {
            // Pauses the shared player, whichever media it was last given.
            MediaPlayerManager.getInstance().pause();
            this.videoView.isPlaying = false;
            this.videoView.playIcon.setVisibility(View.VISIBLE);
        }
    }
}
