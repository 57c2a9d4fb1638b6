/*
 * Builds a sheet anchored to the screen bottom from a fixed layout: an optional title, tappable
 * option rows separated by spacer views, and one bottom button. The constructor inflates the
 * layout, sizes the window to its content, then fills the row container in order. Each row and the
 * bottom button get listeners that run the item's callback and dismiss the sheet.
 */
package com.gx.tjsq.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.tj.framework.util.EmptyUtils;

import java.util.List;

class OptionDialog extends Dialog implements View.OnClickListener {

    private ViewGroup contentView;
    protected ViewGroup itemContainer;
    private TextView titleView;
    private TextView confirmButton;

    public OptionDialog(Context context, String title, List<DialogItem> optionItems, DialogItem confirmItem) {
        super(context, R.style.BottomSheetDialog);
        this.contentView = (ViewGroup) View.inflate(getContext(), R.layout.dialog_option, null);
        this.itemContainer = (ViewGroup) contentView.findViewById(R.id.ll_more);

        this.titleView = (TextView) contentView.findViewById(R.id.tv_message);
        this.confirmButton = (TextView) contentView.findViewById(R.id.btn_cancel);
        this.confirmButton.setOnClickListener(new OptionConfirmListener(this, confirmItem));

        // The window settings below act on this content; WRAP_CONTENT height with bottom gravity
        // makes the sheet only as tall as its rows.
        setContentView(contentView);
        getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(layoutParams);
        getWindow().setWindowAnimations(R.style.BottomSheetAnimation);

        // With a null or empty list, neither the title nor the row container is shown, even when a
        // title is given.
        if (optionItems != null && optionItems.size() > 0) {
            if (!EmptyUtils.isEmpty(title)) {
                // 显示标题
                showTitle(title);
            }
            // 显示选项
            itemContainer.setVisibility(View.VISIBLE);
            // Spacers go between rows, plus one above the first row only when a title is shown;
            // with a title and 3 items, the order is spacer, row, spacer, row, spacer, row.
            for (int i = 0; i < optionItems.size(); i++) {
                DialogItem item = optionItems.get(i);
                if (i == 0) {
                    if (!EmptyUtils.isEmpty(title)) {
                        addSpacer();
                    }
                } else {
                    addSpacer();
                }
                addItem(item);
            }
        }

        // The bottom button appears only for a non-null item with non-empty text.
        if (null != confirmItem && confirmItem.text != null && !confirmItem.text.isEmpty()) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(confirmItem.text);
        }
    }

    /**
     * Wraps the button label in a DialogItem with no callback, so the bottom button only closes
     * the sheet.
     */
    public OptionDialog(Context context, String title, List<DialogItem> optionItems, String confirmItem) {
        this(context, title, optionItems, new DialogItem(confirmItem, null));
    }

    public OptionDialog showTitle(String title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public void addSpacer() {
        View spacer = LayoutInflater.from(getContext()).inflate(R.layout.dialog_option_spacer, itemContainer, false);
        // Appending at the child count keeps views in the order they are added.
        itemContainer.addView(spacer, itemContainer.getChildCount());
    }

    public void addItem(DialogItem item) {
        // The item's layoutId must inflate to a TextView as its root.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(item.layoutId, itemContainer, false);
        textView.setText(item.text);
        textView.setOnClickListener(new OptionItemClickListener(this, item));
        itemContainer.addView(textView, itemContainer.getChildCount());
    }

    @Override
    public void onClick(View v) {

    }

}
