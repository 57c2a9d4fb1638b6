package com.gx.tjsq.view.tjview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView with clickable links that, under TouchableLinkMovementMethod, consumes only touches
 * on a link, so taps elsewhere still reach the list row behind it.
 */
public class TextViewFixTouchConsume extends TextView {

    /** Set by TouchableLinkMovementMethod when the current touch is on a link. */
    boolean linkHit;

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        linkHit = false;
        boolean res = super.onTouchEvent(event);
        if (getMovementMethod() instanceof TouchableLinkMovementMethod) {
            return linkHit;
        }
        return res;
    }
}
