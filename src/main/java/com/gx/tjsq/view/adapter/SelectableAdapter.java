/*
 * Grid adapter for ImageItem rows that the user can pick from, holding the caller's selected list
 * by reference. getView reuses holders through the view tag and tags the image with the item path.
 * It then loads the bitmap through BitmapLoader with ImageLoadCallback, sets the badge from
 * membership in selected, and attaches a SelectClickListener that carries the item, holder and
 * position.
 */
package com.gx.tjsq.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gx.tjsq.R;
import com.gx.tjsq.model.ImageItem;
import com.gx.tjsq.util.BitmapLoader;
import com.gx.tjsq.util.ImageCallback;

import java.util.List;

public class SelectableAdapter extends BaseAdapter {

    private List items;
    private Context context;
    private BitmapLoader imageLoader;
    /**
     * Package-visible so SelectClickListener can add and remove entries; when it is null, taps
     * never toggle anything.
     */
    List selected;
    private boolean showCheckbox = false;
    Resources resources;
    OnItemClickListener clickListener;
    OnCountChangedListener selectionListener;

    /**
     * One callback shared by all cells, which depends on the path tag to drop results meant for
     * another item.
     */
    ImageCallback imageLoadCallback = new ImageLoadCallback(this);

    public SelectableAdapter(Context context, List items, List selected) {
        this(context, items, selected, true);
    }

    public SelectableAdapter(Context context, List items, List selected, boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
        this.context = context;
        this.items = items;
        this.selected = selected;
        this.imageLoader = new BitmapLoader();
        this.resources = context.getResources();
    }

    public ImageItem getEntry(int pos) {
        return (ImageItem) items.get(pos);
    }

    public void setSelectionListener(OnCountChangedListener listener) {
        this.selectionListener = listener;
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        // items must be non-null, because its size is read directly.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getEntry(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SelectableViewHolder holder;
        if (view == null) {
            holder = new SelectableViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.lay_file_view, viewGroup, false);
            holder.image = (ImageView) view.findViewById(R.id.photo_image);
            holder.checkBadge = (ImageView) view.findViewById(R.id.photo_badge);
            view.setTag(holder);
        } else {
            holder = (SelectableViewHolder) view.getTag();
        }
        ImageItem entry = getEntry(i);
        // Tagging before the load lets ImageLoadCallback reject bitmaps that arrive after the view
        // has moved to another item.
        holder.image.setTag(entry.path);
        this.imageLoader.display(holder.image, entry.label, entry.path, this.imageLoadCallback);
        // Membership is tested with List.contains, which compares by equals.
        boolean flag = false;
        if (this.selected != null) {
            flag = this.selected.contains(entry);
        }
        if (flag) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.checkBadge.setBackground(this.resources.getDrawable(R.drawable.badge_checked));
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.checkBadge.setBackground(this.resources.getDrawable(R.drawable.badge_clear));
        }
        SelectClickListener listener = new SelectClickListener(this, entry, holder, i);
        holder.image.setOnClickListener(listener);

        // Hiding the badge only when showCheckbox is false is enough, because the flag is fixed
        // for the adapter's lifetime and every view from it shares the same value.
        if (!showCheckbox) {
            holder.checkBadge.setVisibility(View.GONE);
        }
        return view;
    }
}
