/*
 * Header row whose title is set once at construction; bind ignores its data, so the text stays the
 * same for the holder's whole lifetime.
 */
package com.gx.tjsq.view.holder;

import android.view.View;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.view.adapter.BaseViewHolder;

public class TitleHolder extends BaseViewHolder {

    private TextView textView;

    public TitleHolder(View view, String title) {
        super(view);
        textView = (TextView) view.findViewById(R.id.title_tab);
        textView.setText(title);
    }

    @Override
    public void bind(Object data) {}
}
