/*
 * Backs a grid of image URLs: each cell is a square image view, loaded through ImageLoader with a
 * loading placeholder, that opens PictureClickListener on tap. Cells are reused through a
 * PictureViewHolder stored as the view's tag.
 */
package com.gx.tjsq.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gx.tjsq.R;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.view.tjview.RatioImageView;

/**
 * <p> Description：显示图集适配器
 */
public class PictureGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    String[] images;

    public PictureGridAdapter(String[] images, Context context) {
        inflater = LayoutInflater.from(context);
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item has id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final PictureViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.lay_square_image, null);
            holder = new PictureViewHolder(this);
            holder.image = (RatioImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (PictureViewHolder) view.getTag();
        }
        ImageLoader.getInstance().display(images[i], holder.image, R.drawable.img_loading);
        // Setting a new listener on each call keeps the tapped index in step with the reused cell.
        holder.image.setOnClickListener(new PictureClickListener(this, viewGroup, i));
        return view;
    }
}
