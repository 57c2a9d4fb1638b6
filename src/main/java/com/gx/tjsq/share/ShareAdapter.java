/*
 * Supplies the five share targets to an adapter view: getItem gives the title, getItemId the
 * position, and getView a centered TextView with its icon above the text. TITLES and ICONS are
 * parallel arrays read at the same index, while getCount follows TITLES alone, so the two must
 * stay the same length.
 */
package com.gx.tjsq.share;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tj.framework.util.DisplayUtils;

/**
 * The share sheet's cells, in the order ShareDialog handles them: 0 WeChat, 1 Moments, 2 Weibo,
 * 3 SMS, 4 copy link. Each cell is an icon above its title.
 */
public class ShareAdapter extends BaseAdapter {

    private static final String[] TITLES = {"微信好友", "朋友圈", "新浪微博", "短信", "复制链接"};
    /**
     * ICONS[i] is the icon for TITLES[i].
     */
    private static final int[] ICONS = {android.R.drawable.sym_action_chat, android.R.drawable.ic_menu_share,
            android.R.drawable.ic_menu_send, android.R.drawable.sym_action_email, android.R.drawable.ic_menu_edit};
    private final Context context;

    public ShareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Object getItem(int position) {
        return TITLES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps the styling set when it was created, so only the text and icon are
        // set again for each position.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(12);
            cell.setPadding(0, DisplayUtils.dpToPx(10), 0, DisplayUtils.dpToPx(10));
            cell.setCompoundDrawablePadding(DisplayUtils.dpToPx(6));
        }
        cell.setText(TITLES[position]);
        cell.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[position], 0, 0);
        return cell;
    }
}
