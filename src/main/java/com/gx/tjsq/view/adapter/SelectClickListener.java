package com.gx.tjsq.view.adapter;

import android.os.Build;
import android.view.View;

import com.gx.tjsq.R;
import com.gx.tjsq.model.ImageItem;

/**
 * Handles a tap on a SelectableAdapter image. When an OnItemClickListener is set, it takes the
 * click. Otherwise the handler toggles the item in the adapter's selected list, updates the badge,
 * and reports the new size and the position to the OnCountChangedListener.
 */
class SelectClickListener implements View.OnClickListener {

    final SelectableAdapter adapter;
    final ImageItem item;
    final SelectableViewHolder holder;
    final int position;

    SelectClickListener(SelectableAdapter adapter, ImageItem item, SelectableViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        boolean exists = false;
        if (this.adapter.selected != null) {
            exists = this.adapter.selected.contains(this.item);
        }

        // With 10 or more items selected, taps on unselected items do nothing, while selected
        // items can still be tapped.
        if (this.adapter.selected != null && adapter.selected.size() > 9 && !exists) {
            // selection is full: ignore clicks on unselected items
        } else if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemClick(this.item);
        } else if (this.adapter.selected != null) {

            if (exists) {
                // setBackground exists only from API 16, so older devices keep the old badge even
                // though the list still changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    this.holder.checkBadge.setBackground(this.adapter.resources.getDrawable(R.drawable.badge_clear));
                }

                this.adapter.selected.remove(this.item);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    this.holder.checkBadge.setBackground(this.adapter.resources.getDrawable(R.drawable.badge_checked));
                }

                // Example: with [a, b] selected, tapping c gives [a, c, b]; with an empty list
                // nothing is inserted, and the listener then reports size 0.
                int cnt = adapter.selected.size();
                if (cnt > 0) {
                    this.adapter.selected.add(cnt - 1, this.item);
                }
            }

            if (this.adapter.selectionListener != null) {
                int size = this.adapter.selected.size();
                this.adapter.selectionListener.onCountChanged(size, this.position);
            }
        }
    }
}
