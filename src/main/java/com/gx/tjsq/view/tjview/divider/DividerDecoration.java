/*
 * Reserves height pixels under each item in getItemOffsets and paints them in onDraw. The paint
 * covers the parent's width minus its padding and the insets. Both methods use isLast, so the gap
 * and the line always match.
 */
package com.gx.tjsq.view.tjview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The decoration DividerBuilder builds: leaves height pixels under each item except the last and
 * fills them with the colour between the left and right insets.
 */
class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int left;
    private final int right;

    DividerDecoration(int color, int height, int left, int right) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.height = height;
        this.left = left;
        this.right = right;
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A missing adapter or NO_POSITION counts as last and gets no divider. With five items,
        // positions 0 to 3 get one and position 4 does not.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int l = parent.getPaddingLeft() + left;
        int r = parent.getWidth() - parent.getPaddingRight() - right;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The line begins below the child's bottom margin and follows translationY, so it
            // moves with items that are animating.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                    + Math.round(child.getTranslationY());
            c.drawRect(l, top, r, top + height, paint);
        }
    }
}
