package com.gx.tjsq.view.tjview.divider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Builds a RecyclerView divider: a line of the given colour and height under every item but the
 * last, inset from the left and right. Setters return the builder.
 */
public class DividerBuilder {

    private int color = 0xffe5e5e5;
    private int height;
    private int left;
    private int right;

    public DividerBuilder(Context context) {
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    public DividerBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public DividerBuilder setSize(int size) {
        this.height = size;
        return this;
    }

    public DividerBuilder setPadding(int left, int right) {
        this.left = left;
        this.right = right;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        return new DividerDecoration(color, height, left, right);
    }
}
