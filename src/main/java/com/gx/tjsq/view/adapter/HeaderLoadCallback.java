/*
 * Receives the reply to the member info request for GroupAdapter, stores it as the header data and
 * redraws row 0.
 */
package com.gx.tjsq.view.adapter;

import com.gx.tjsq.model.UserInfo;
import com.tj.framework.net.RequestCallback;

class HeaderLoadCallback implements RequestCallback {

    final GroupAdapter owner;

    HeaderLoadCallback(GroupAdapter owner) {
        this.owner = owner;
    }

    public void onHeaderLoaded(UserInfo headerInfo, int code, String message) {
        // A -999 reply leaves the previous header in place.
        if (code != -999) {
            owner.member = headerInfo;
            owner.notifyItemChanged(0);
        }
    }

    @Override
    public void onError(Exception e, int i) {

    }

    @Override
    public void onResponse(Object outcome, int code, String message) {
        onHeaderLoaded((UserInfo) outcome, code, message);
    }

}
