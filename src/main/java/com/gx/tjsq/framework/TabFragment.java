/*
 * Base tab fragment with a selected flag that HomeTabActivity sets when it adds the fragment and
 * clears when showing fails.
 */
package com.gx.tjsq.framework;

import com.gx.tjsq.view.fragment.BaseFragment;

/**
 * Tab 页面 基类
 */

public class TabFragment extends BaseFragment {

    /**是否已添加到页面*/
    private boolean selected = false;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
