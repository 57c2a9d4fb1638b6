/*
 * Grid adapter for picked images. getView reuses recycled cells through the ThumbHolder stored in
 * each view's tag. It shows an item's bitmap directly when one is already held and otherwise asks
 * BitmapLoader to load it. ImageSetCallback then sets the loaded bitmap only if the view's tag
 * still matches. A position equal to the list size is drawn as an add icon.
 */
package com.gx.tjsq.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class GridImageAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount treats a null list as empty, and itemAt casts each element to ImageItem.
     */
    private List items;

    private BitmapLoader imageLoader;

    public GridImageAdapter(Context context, List items) {
        this.context = context;
        this.items = items;

        imageLoader = new BitmapLoader();
    }

    public ImageItem itemAt(int position) {
        return (ImageItem)items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0: items.size();
    }

    @Override
    public Object getItem(int position) {
        return itemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ThumbHolder holder;
        // A new holder is made only when the grid supplies no recycled view, and it is kept as the
        // view's tag so the lookup happens once per cell.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.layout_item_thumb, parent, false);
            holder = new ThumbHolder(this);
            holder.thumbView = (ImageView) view.findViewById(R.id.img_thumb);
            view.setTag(holder);
        } else {
            holder = (ThumbHolder)view.getTag();
        }
        // the cell after the last image is the add button, hidden at nine images
        if (position == items.size()) {
            holder.thumbView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_add));
            if(position == 9) {
                holder.thumbView.setVisibility(View.GONE);
            }
        } else {
            ImageItem item = itemAt(position);
            Bitmap bitmap = item.getBitmap();
            if (bitmap != null) {
                holder.thumbView.setImageBitmap(bitmap);
            } else {
                // tag the view with the path so a late load can't land on a recycled view
                holder.thumbView.setTag(item.path);
                imageLoader.display(holder.thumbView, item.label, item.path, imageCallback);
            }
        }
        return view;
    }

    /**
     * One callback instance is shared by every load request. It sets a bitmap only when the view's
     * tag still equals the id it is handed.
     */
    ImageCallback imageCallback = new ImageSetCallback(this);

}
