/*
 * Toggles an AudioView on click. A playing view has its animation stopped and rewound to frame 0
 * before stop pauses the player. An idle view starts its animation and plays its stored URL.
 */
package com.gx.tjsq.view.tjview.media;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class AudioViewClickListener implements View.OnClickListener {
    final AudioView audioView;

    AudioViewClickListener(AudioView audioView) {
        this.audioView = audioView;
    }

    @Override
    public void onClick(View v) {
        if (audioView.isPlaying) {
            AnimationDrawable anim = (AnimationDrawable) audioView.playIcon.getBackground();
            anim.stop();
            anim.selectDrawable(0);
            audioView.stop();
        } else {
            AnimationDrawable anim = (AnimationDrawable) audioView.playIcon.getBackground();
            anim.start();
            audioView.play(audioView.audioUrl);
        }
    }
}
