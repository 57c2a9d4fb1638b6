package com.gx.tjsq.util;

import com.tj.framework.net.RequestCallback;

import java.util.List;

/**
 * Errors are ignored. A successful response must carry a List, and that list is appended to the
 * cache.
 */
class ListLoadCallback
        implements RequestCallback
{

    @Override
    public void onError(Exception e, int total)
    {
    }

    @Override
    public void onSuccess(Object data, int total, String message)
    {
        appendList((List) data, total, message);
    }

    public void appendList(List data, int total, String message)
    {
        cache.items.addAll(data);
    }

    final ListCache cache;

    ListLoadCallback(ListCache listCache)
    {
        cache = listCache;
    }
}
