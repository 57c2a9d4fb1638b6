package com.gx.tjsq.util;

import com.gx.tjsq.api.ArticleSearchApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding article types fetched from ArticleApi.
 */
public class ListCache
{
    private ArticleSearchApi request;
    public List items;
    private static ListCache instance;
    private ListCache()
    {
        items = new ArrayList();
    }
    public static ListCache getInstance()
    {
        if(instance == null)
            instance = new ListCache();
        return instance;
    }

    /**
     * Each successful load replaces the contents of items, keeping the list object that adapters
     * hold.
     */
    public void load()
    {
        request = new ArticleSearchApi();
        request.getAllArticleTypes(new ListLoadCallback(this));
    }

}
