/*
 * Appends the results of the article request to GroupAdapter's list and redraws the whole list.
 */
package com.gx.tjsq.view.adapter;

import java.util.ArrayList;

import com.tj.framework.net.RequestCallback;

class ListLoadCallback implements RequestCallback{

    final GroupAdapter owner;

    ListLoadCallback(GroupAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onError(Exception e, int i) {

    }

    @Override
    public void onResponse(Object outcome, int code, String message) {
        onListLoaded((ArrayList) outcome, code, message);
    }

    public void onListLoaded(ArrayList items,int code, String message){
        // The reply code is not checked, and the owner's list must already exist, as the header
        // constructor ensures.
        owner.items.addAll(items);
        owner.notifyDataSetChanged();
    }
}
