/*
 * Shows an audio clip as a tappable icon whose frame animation runs while the clip plays.
 * setAudioUrl installs the click listener, which calls play or stop. play hands the URL to the
 * shared MediaPlayerManager and registers this view there, and the manager calls onStopped when
 * the audio ends or the player is taken. The layout must supply an ImageView with id
 * img_media_play, which is looked up once inflation finishes.
 */
package com.gx.tjsq.view.tjview.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gx.tjsq.R;

public class AudioView extends LinearLayout {
    ImageView playIcon;
    boolean isPlaying;
    String audioUrl;

    public AudioView(Context context) {
        super(context);
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        playIcon = (ImageView) findViewById(R.id.img_media_play);
        // The icon's background must be an animation list, since onStopped and the click listener
        // both cast it to AnimationDrawable.
        playIcon.setBackgroundResource(R.drawable.animation_list_media_audio_play);
    }

    public void setAudioUrl(String url) {
        audioUrl = url;
        this.setOnClickListener(new AudioViewClickListener(this));
    }

    public void play(String url) {
        // playAudio runs before this view is registered, so it resets the view registered earlier,
        // not this one.
        MediaPlayerManager.getInstance().playAudio(url);
        MediaPlayerManager.getInstance().audioView = this;
        isPlaying = true;
    }

    /**
     * Back to the idle icon without touching the player: its audio ended, or another view took
     * the player.
     */
    void onStopped() {
        isPlaying = false;
        AnimationDrawable anim = (AnimationDrawable) playIcon.getBackground();
        anim.stop();
        anim.selectDrawable(0);
    }

    public void stop() {
        isPlaying = false;
        MediaPlayerManager.getInstance().pause();
    }
}
