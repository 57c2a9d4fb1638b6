/*
 * Click handler for InformationViewHolder's more button. It starts InformationListActivity with
 * the holder's category under the "cate" extra, read at click time, so -1 is passed when the bound
 * article had no parsable category.
 */
package com.gx.tjsq.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gx.tjsq.view.activity.InformationListActivity;

class OpenCategoryListener implements View.OnClickListener {

    final InformationViewHolder owner;

    OpenCategoryListener(InformationViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Context context = owner.itemView.getContext();
        Intent intent = new Intent(context, InformationListActivity.class);
        intent.putExtra("cate", owner.category);
        context.startActivity(intent);
    }

}
