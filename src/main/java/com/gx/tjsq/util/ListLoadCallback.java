package com.gx.tjsq.util;

import com.tj.framework.net.RequestCallback;

import java.util.List;

/**
 * Errors are ignored. A successful response must carry a List, which replaces the cache's items
 * in the same list object.
 */
class ListLoadCallback
        implements RequestCallback
{

    @Override
    public void onError(Exception e, int code)
    {
    }

    @Override
    public void onSuccess(Object data, int code, String message)
    {
        appendList((List) data, code, message);
    }

    public void appendList(List data, int code, String message)
    {
        cache.items.clear();
        cache.items.addAll(data);
    }

    final ListCache cache;

    ListLoadCallback(ListCache listCache)
    {
        cache = listCache;
    }
}
