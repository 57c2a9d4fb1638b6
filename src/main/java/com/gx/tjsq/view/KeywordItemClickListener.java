/*
 * Opens the topic article screen for a tapped keyword row, passing the row's keyword as the title
 * and the search screen's article flag.
 */
package com.gx.tjsq.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class KeywordItemClickListener implements AdapterView.OnItemClickListener {

    final SearchKeywordCallback owner;
    /**
     * The same list that backs the topic adapter, so a row position indexes the matching keyword.
     */
    final List items;

    KeywordItemClickListener(SearchKeywordCallback o, List l) {
        owner = o;
        items = l;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(owner.activity, TopicArticleActivity.class);
        // Keywords have the form "#name#"; TopicArticleActivity strips the '#' marks to get the
        // topic id.
        intent.putExtra("title", (String) items.get(position));
        intent.putExtra("is_article", owner.activity.articleFlag);
        owner.activity.startActivity(intent);
    }
}
