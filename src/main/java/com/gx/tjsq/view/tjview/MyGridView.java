/*
 * Lets a GridView grow to the height of all its rows and sends each finger lift to an optional
 * listener.
 */
package com.gx.tjsq.view.tjview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that shows all its rows (for use inside scrolling lists) and reports taps that no
 * cell consumed to an OnGridItemClickListener.
 */
public class MyGridView extends GridView {

    private OnGridItemClickListener gridItemClickListener;

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGridItemClickListener(OnGridItemClickListener listener) {
        this.gridItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold. AT_MOST with that
        // size lets GridView measure every row.
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (gridItemClickListener != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // The listener gets the position from pointToPosition, or INVALID_POSITION, and its
            // true result marks the touch consumed even when the grid did not consume it.
            return gridItemClickListener.onItemClick(pointToPosition((int) ev.getX(), (int) ev.getY())) || handled;
        }
        return handled;
    }
}
