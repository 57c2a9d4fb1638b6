package com.gx.tjsq.view.tjview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width. Inflated from a layout it is square (grid cells,
 * QR codes); built in code it takes the full width offered and keeps its image's aspect ratio
 * (pictures inside article text).
 */
public class RatioImageView extends ImageView {

    /** height / width; 0 means the image's own ratio. */
    private final float ratio;

    public RatioImageView(Context context) {
        super(context);
        ratio = 0;
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratio = 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            width = getMeasuredWidth();
        }
        float r = ratio;
        Drawable d = getDrawable();
        if (r == 0) {
            r = d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
                    ? (float) d.getIntrinsicHeight() / d.getIntrinsicWidth() : 1;
        }
        setMeasuredDimension(width, Math.round(width * r));
    }
}
