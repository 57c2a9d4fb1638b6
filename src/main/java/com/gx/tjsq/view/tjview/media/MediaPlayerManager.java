/*
 * Owns the single MediaPlayer that audio and video views share, and handles its callbacks. Each
 * play call first resets any audio view still marked playing. It then resets the player, sets the
 * source and prepares asynchronously, and onPrepared starts playback. When playback completes, or
 * after an error because onError returns false, the remembered audio view goes back to idle. The
 * player is null after release or a failed construction, and the play methods rebuild it when
 * needed.
 */
package com.gx.tjsq.view.tjview.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import com.gx.tjsq.util.ToastUtils;
import com.tj.framework.util.MyApplication;

import java.io.IOException;

public class MediaPlayerManager
        implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener{

    /**
     * Null after release or a failed construction; pause and release skip it then.
     */
    public MediaPlayer mediaPlayer;
    // 0 = audio, 1 = video
    private int mediaType;
    // The audio view that last started audio; set back to idle when its audio ends or the
    // player is taken for other media.
    AudioView audioView;

    /**
     * A failure here is only printed, which leaves mediaPlayer null until a play call builds it.
     */
    MediaPlayerManager() {
        try {
            initPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MediaPlayerManager getInstance() {
        return MediaPlayerHolder.instance;
    }

    /**
     * Registers this manager for all four callbacks, so preparing leads to onPrepared starting
     * playback.
     */
    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public void playVideo(Surface surface, String url) {
        stopAudioView();
        try {
            if (mediaPlayer == null) {
                initPlayer();
            }

            mediaPlayer.reset();     //把各项参数恢复到初始状态
            mediaPlayer.setLooping(true);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            // Updated only when preparing starts without an exception; onError reads it to pick
            // the message.
            mediaType = 1;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playAudio(String url) {
        stopAudioView();
        try {
            if (mediaPlayer == null) {
                initPlayer();
            }
            // Reset returns the player to the idle state, because setDataSource is only allowed
            // there.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaType = 0;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Dropping the reference makes the next play call create a fresh player.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopAudioView();
    }

    /**
     * A view paused by the user is already idle, so only one still marked playing is reset.
     */
    private void stopAudioView() {
        if (audioView != null && audioView.isPlaying) {
            audioView.onStopped();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        String text;
        if(mediaType == 0) {
            text = "音频错误无法播放";
        } else {
            text = "视频错误无法播放";
        }
        ToastUtils.showToast(MyApplication.getInstance(), text);
        // Returning false makes MediaPlayer also call onCompletion, which resets the audio view.
        return false;
    }
}
