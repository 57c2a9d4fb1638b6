/*
 * Wraps one Android Dialog per manager and offers four popups: a share sheet, a text input with a
 * length counter, a confirm prompt and a bottom option list. Each show method first checks
 * isShowable, dismisses the dialog currently held, replaces the shared dialog field with a new one
 * and shows it. The click and text listeners in this package reach the dialog through that same
 * field, so they act on whichever dialog was shown last. The builder is kept so the input and
 * confirm dialogs can be recreated and then given a custom layout.
 */
package com.gx.tjsq.view.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;

import com.gx.tjsq.R;
import com.gx.tjsq.share.ShareContent;
import com.gx.tjsq.util.StringUtils;
import com.tj.framework.util.EmptyUtils;

import java.util.List;

public class DialogManager {
    private Context context;
    private AlertDialog.Builder builder;
    /**
     * Package-private so the listeners can dismiss the current dialog; it is set in the
     * constructor and only ever reassigned to new dialogs, so the isShowing checks have an object
     * to call.
     */
    Dialog dialog;

    /**
     * Only showShare and showOptions apply these two flags, and nothing in this class changes them
     * from true.
     */
    private boolean cancelable = true;
    private boolean cancelOnTouchOutside = true;

    private DialogManager(Context context) {
        this.context = context;
        // The builder is created once; each later builder.create() call yields a fresh AlertDialog
        // with default content.
        this.builder = new AlertDialog.Builder(context);
        this.dialog = builder.create();
    }

    public static DialogManager create(Context context) {
        return new DialogManager(context);
    }

    public void showShare(ShareContent bean, PlatformActionListener listener) {
        if (!isShowable()) {
            return;
        }

        // The old dialog is dismissed before the field is replaced.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        Log.i("share", "title" + bean.getTitle());

        Log.i("share", "text" + bean.getText());
        Log.i("share", "imageUrl" + bean.getImageUrl());
        Log.i("share", "url" + bean.getUrl());
        // The share sheet is its own Dialog subclass, so it gets the manager's cancel flags rather
        // than builder defaults.
        this.dialog = new ShareDialog(context, bean, listener);

        this.dialog.setCancelable(cancelable);
        this.dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        this.dialog.show();
    }

    public void showInput(String title, String content, int maxLength, String positiveText, int positiveTextColor, boolean flag
            , final InputCallback callback) {
        if (!isShowable()) {
            return;
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // show() runs before the window's content is set, because an AlertDialog installs its own
        // layout when first shown and would replace a custom one set earlier.
        this.dialog = builder.create();
        // One flag here controls both back-key and outside-touch cancelling.
        this.dialog.setCancelable(flag);
        this.dialog.setCanceledOnTouchOutside(flag);
        this.dialog.show();

        Window window = this.dialog.getWindow();
        window.setContentView(R.layout.dialog_input);

        TextView m_title = (TextView) window.findViewById(R.id.title);
        m_title.setText(title);

        TextView m_edit_counter_now = (TextView) window.findViewById(R.id.textNum);
        // With empty content, the counter keeps the layout's initial text; with "hello" it shows
        // 5.
        if (!EmptyUtils.isEmpty(content)) {
            m_edit_counter_now.setText("" + content.length());
        }

        TextView m_edit_counter_total = (TextView) window.findViewById(R.id.textMaxNum);
        m_edit_counter_total.setText("" + maxLength);

        EditText m_edit = (EditText) window.findViewById(R.id.editText);
        if (!EmptyUtils.isEmpty(content)) {
            m_edit.setText(content);
        }
        m_edit.requestFocus();
        // The watcher trims input beyond maxLength and keeps the current-count view in step.
        m_edit.addTextChangedListener(new LengthTextWatcher(this, m_edit, maxLength, m_edit_counter_now));

        // 允许弹出输入法
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        TextView m_positive = (TextView) window.findViewById(R.id.btn_ok);
        // Zero means keep the layout's own text colour.
        if (positiveTextColor != 0) {
            m_positive.setTextColor(positiveTextColor);
        }
        m_positive.setText(positiveText);
        m_positive.setOnClickListener(new InputSubmitClickListener(this, callback, m_edit));

        TextView m_negative = (TextView) window.findViewById(R.id.btn_cancel);
        m_negative.setOnClickListener(new InputCancelClickListener(this, callback));
    }

    /**
     * Short form with no title and the layout's own cancel label.
     */
    public void showConfirm(String content, String success, final OkCancelCallback callback) {
        showConfirm(content, null, success, null, callback);
    }

    public void showConfirm(String title, String content, String success, String cancel, final OkCancelCallback callback) {
        if (!isShowable()) {
            return;
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        this.dialog = builder.create();
        // Confirm prompts are always cancelable, whatever the manager's flags; cancelling by back
        // key or outside touch calls neither callback method.
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.show();

        Window window = this.dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm);

        TextView m_title = (TextView) window.findViewById(R.id.title);
        m_title.setText(title);


        // The content view is touched only for non-empty text; otherwise it stays as the layout
        // defines it.
        if (!EmptyUtils.isEmpty(content)) {
            TextView m_content = (TextView) window.findViewById(R.id.content);
            m_content.setVisibility(View.VISIBLE);
            m_content.setText(content);
        }

        TextView m_positive = (TextView) window.findViewById(R.id.btn_ok);
        m_positive.setText(success);
        m_positive.setOnClickListener(new ConfirmClickListener(this, callback));

        TextView m_negative = (TextView) window.findViewById(R.id.btn_cancel);
        // A null or empty cancel label keeps the layout's default text.
        if (!StringUtils.isEmpty(cancel)) {
            m_negative.setText(cancel);
        }
        m_negative.setOnClickListener(new CancelClickListener(this, callback));
    }

    public void showOptions(List<DialogItem> items ,String confirm) {
        if (!isShowable()) {
            return;
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // The option sheet gets no title here, and the confirm string becomes the text of its
        // bottom button.
        this.dialog = new OptionDialog(this.context, null, items,confirm);
        this.dialog.setCancelable(cancelable);
        this.dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        this.dialog.show();
    }

    /**
     * The annotation only silences the API-level check; the runtime version test below guards the
     * isDestroyed call.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean isShowable() {
        if (context == null) {
            return false;
        }

        // A held dialog without a window blocks every show method.
        if (dialog != null && dialog.getWindow() == null) {
            return false;
        }
        boolean isDestroyed = false;
        // Treats the context as an Activity; isDestroyed exists only from API 17, so on older
        // devices isFinishing alone decides.
        boolean isFinishing = ((Activity) context).isFinishing();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isDestroyed = ((Activity) this.context).isDestroyed();
        }

        return !(isFinishing || isDestroyed);
    }

}
