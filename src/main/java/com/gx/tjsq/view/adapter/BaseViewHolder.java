/*
 * Base RecyclerView holder whose bind takes an untyped row model; the adapters here cast holders
 * to it before binding.
 */
package com.gx.tjsq.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public abstract void bind(Object data);

}
