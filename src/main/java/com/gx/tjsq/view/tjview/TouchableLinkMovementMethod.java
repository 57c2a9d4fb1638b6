/*
 * Handles touches for link text through one shared instance. On a down or up event it maps the
 * touch to a text offset and looks up the ClickableSpans there. A down highlights the link and an
 * up fires it; either one sets linkHit, so TextViewFixTouchConsume reports the touch consumed.
 * Touches off a link, and other actions, go to Touch for scrolling.
 */
package com.gx.tjsq.view.tjview;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that fires a ClickableSpan on touch up and tells a TextViewFixTouchConsume
 * whether the touch hit a link; other touches are not consumed.
 */
public class TouchableLinkMovementMethod extends LinkMovementMethod {

    private static TouchableLinkMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new TouchableLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return Touch.onTouchEvent(widget, buffer, event);
        }
        // This turns view coordinates into layout coordinates; for example, a tap at x 50 with 20
        // left padding and no scroll lands at layout x 30.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        ClickableSpan[] links = new ClickableSpan[0];
        if (layout != null) {
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            links = buffer.getSpans(off, off, ClickableSpan.class);
        }
        if (links.length == 0) {
            Selection.removeSelection(buffer);
            Touch.onTouchEvent(widget, buffer, event);
            // Returning false leaves the touch unconsumed, so the view behind the text can take
            // it.
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            links[0].onClick(widget);
        } else {
            // The selection highlights the pressed link until the finger lifts.
            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
        }
        if (widget instanceof TextViewFixTouchConsume) {
            ((TextViewFixTouchConsume) widget).linkHit = true;
        }
        return true;
    }
}
