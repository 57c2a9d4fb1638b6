/*
 * Receives the UserInfo of a clicked ItemsAdapter row through DetailClickListener.
 */
package com.gx.tjsq.view.adapter;

import com.gx.tjsq.model.UserInfo;

/**
 * <p> Description：处理列表项点击事件的接口
 */
public interface OnEntryClickListener {
    public void onEntryClick(UserInfo entry);
}
