/*
 * Lays out a video area: a full-size TextureView for the picture, a centered play icon over it,
 * and a background drawable behind both. SurfaceTextureCallback fills surface once the texture
 * exists. The click listener that setVideoUrl attaches starts or pauses the shared player on that
 * surface, and it toggles isPlaying and the icon.
 */
package com.gx.tjsq.view.tjview.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gx.tjsq.R;

public class TjVideoView extends RelativeLayout {
    private TextureView textureView;

    String videoUrl;

    ImageView playIcon;

    Surface surface;

    boolean isPlaying;

    public TjVideoView(Context context) {
        super(context);
        initViews();
    }

    public TjVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TjVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new SurfaceTextureCallback(this));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(textureView, layoutParams);
        playIcon = new ImageView(getContext());
        playIcon.setImageResource(R.drawable.media_video_icon_play);
        LayoutParams playLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        playLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The icon is added after the TextureView, so it is drawn above the video.
        addView(playIcon, playLayoutParams);
        setBackgroundResource(R.drawable.media_video_background);
    }

    /**
     * No click listener is attached until a URL is set, so taps do nothing before then.
     */
    public void setVideoUrl(String url) {
        videoUrl = url;
        this.setOnClickListener(new TjVideoViewClickListener(this));
    }

}
