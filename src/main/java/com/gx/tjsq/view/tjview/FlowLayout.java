/*
 * Wraps children into rows in two passes that share layoutChildren. onMeasure first measures
 * children with their margins, then runs a counting pass that returns the height and records the
 * widest row in usedWidth. onLayout runs the same flow at its final width and places each child.
 * Rows break at the same points in both passes whenever the two widths match.
 */
package com.gx.tjsq.view.tjview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new row when the next child does not fit
 * (tags). Child margins are honoured.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Width of the widest row, set by layoutChildren. */
    private int usedWidth;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // An unspecified width sets no limit, so all visible children stay on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = layoutChildren(maxWidth, false);
        // Only an exact width uses the spec's size; otherwise the view takes the width of its
        // widest row, padding included.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? maxWidth : usedWidth;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren(r - l, true);
    }

    /**
     * measureChildren calls this for each child, so overriding it makes child margins count
     * against the space offered.
     */
    @Override
    protected void measureChild(View child, int widthMeasureSpec, int heightMeasureSpec) {
        measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
    }

    /**
     * Flows the measured children into rows of the given width, placing them when asked;
     * returns the total height.
     */
    private int layoutChildren(int width, boolean place) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks only when it already holds a child. An oversized child therefore sits
            // alone on a row instead of leaving an empty row behind. For example, with right at
            // 290, x at 200 and w at 120, 320 exceeds 290 and the child moves down.
            if (x + w > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (place) {
                // The child is placed inside its slot, offset by its left and top margins.
                child.layout(x + lp.leftMargin, y + lp.topMargin,
                        x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            usedWidth = Math.max(usedWidth, x + getPaddingRight());
        }
        // This returns the bottom of the last row plus bottom padding; with no visible child it is
        // just the top and bottom padding.
        return y + rowHeight + getPaddingBottom();
    }

    /**
     * Params that are not margin params fail this check, so ViewGroup converts them through
     * generateLayoutParams, which keeps the MarginLayoutParams cast in layoutChildren valid.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
