/*
 * Shows an Event's title in a single text view; data of any other type leaves the previous text in
 * place.
 */
package com.gx.tjsq.view.holder;

import android.view.View;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.model.Event;
import com.gx.tjsq.view.adapter.BaseViewHolder;

public class SimpleTextHolder extends BaseViewHolder {

    private TextView textView;

    public SimpleTextHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.simple_textview);
    }

    @Override
    public void bind(Object data) {
        if (data instanceof Event) {
            Event event = (Event)data;
            textView.setText(event.getTitle());
        }
    }
}
