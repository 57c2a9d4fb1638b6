package com.gx.tjsq.view.tjview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.framework.util.DisplayUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One attendee's sign-up form: a row per field (a star on required ones, the label, an input)
 * under a "删除" control that removes the form and tells the CountDownListener.
 */
public class UserFormView extends LinearLayout {

    private final TextView deleteView;
    private final List<String> labels = new ArrayList<String>();
    private final List<Boolean> required = new ArrayList<Boolean>();
    private final List<EditText> inputs = new ArrayList<EditText>();
    CountDownListener countChangedListener;

    public UserFormView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = DisplayUtils.dpToPx(12);
        setPadding(pad, pad / 2, pad, pad / 2);
        deleteView = new TextView(context);
        deleteView.setText("删除");
        deleteView.setTextColor(0xFFE84C3D);
        deleteView.setGravity(Gravity.RIGHT);
        deleteView.setVisibility(GONE);
        deleteView.setOnClickListener(new UserFormDeleteListener(this));
        addView(deleteView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCountChangedListener(CountDownListener listener) {
        this.countChangedListener = listener;
    }

    /**
     * Shows the delete control unless this is the only form in its list (a form not yet added
     * counts as one of several).
     */
    public void reset() {
        ViewGroup parent = (ViewGroup) getParent();
        deleteView.setVisibility(parent != null && parent.getChildCount() <= 1 ? GONE : VISIBLE);
    }

    /**
     * Adds a field row; a fillForce field must not be left empty.
     */
    public void setField(String label, boolean fillForce) {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView star = new TextView(context);
        star.setText("*");
        star.setTextColor(0xFFE84C3D);
        star.setVisibility(fillForce ? VISIBLE : INVISIBLE);
        row.addView(star);
        TextView key = new TextView(context);
        key.setText(label);
        key.setMinWidth(DisplayUtils.dpToPx(80));
        row.addView(key);
        EditText value = new EditText(context);
        value.setSingleLine(true);
        row.addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        labels.add(label);
        required.add(fillForce);
        inputs.add(value);
    }

    /**
     * The typed values keyed by field label, e.g. {"参加人":"张三","手机号码":"138…"}.
     *
     * @throws FormValidationException when a required field is empty
     */
    public Object getDetail() throws FormValidationException {
        JSONObject detail = new JSONObject();
        try {
            for (int i = 0; i < inputs.size(); i++) {
                String value = inputs.get(i).getText().toString().trim();
                if (required.get(i) && value.length() == 0) {
                    throw new FormValidationException("请填写" + labels.get(i));
                }
                detail.put(String.valueOf(labels.get(i)), value);
            }
        } catch (JSONException e) {
            throw new FormValidationException(e.getMessage());
        }
        return detail;
    }

    /**
     * Takes this form out of its list and reports the lower count.
     */
    void remove() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            if (countChangedListener != null) {
                countChangedListener.onCountDown();
            }
        }
    }
}
