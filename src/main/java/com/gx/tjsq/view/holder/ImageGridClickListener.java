/*
 * Grid tap handler for ArticleContentHolder: a tap on any cell, whatever its position, opens the
 * article through openArticle, and it returns true for every tap.
 */
package com.gx.tjsq.view.holder;

import com.gx.tjsq.model.Article;
import com.gx.tjsq.view.tjview.OnGridItemClickListener;

class ImageGridClickListener implements OnGridItemClickListener {

    private final ArticleContentHolder owner;
    private final Article item;

    ImageGridClickListener(ArticleContentHolder owner, Article item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public boolean onItemClick(int position) {
        owner.openArticle(item);
        return true;
    }
}
