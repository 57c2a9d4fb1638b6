/*
 * Load result callback: onSuccess carries a Notice and onError carries nothing.
 */
package com.gx.tjsq.presenter;

import com.gx.tjsq.model.Notice;

public interface LoadCallback {
    void onSuccess(Notice notice);
    void onError();
}
