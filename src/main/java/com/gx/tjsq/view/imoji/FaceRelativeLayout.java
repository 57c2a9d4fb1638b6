package com.gx.tjsq.view.imoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.tj.framework.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji panel: a grid of EmojiManager's emoji and a delete key that type into the EditText given
 * to setEditText, below an input bar when the layout puts one inside it. A click passed to onClick
 * (the screen's emoji button) shows or hides the panel.
 */
public class FaceRelativeLayout extends RelativeLayout implements View.OnClickListener {

    static final String DELETE = "⌫";
    private EditText editText;

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<String> faces = new ArrayList<String>(EmojiManager.getInstance().getEmojis());
        faces.add(DELETE);
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, faces));
        grid.setOnItemClickListener(new FaceItemClickListener(this));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(200)));
    }

    /**
     * An input bar placed inside the panel in the layout (the detail's comment input) stands
     * above the grid, so the panel is as tall as the two.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            ((LayoutParams) getChildAt(0).getLayoutParams()).addRule(BELOW, getChildAt(1).getId());
        }
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * Types the face at the cursor, replacing any selection; DELETE acts as the backspace key.
     */
    void input(String face) {
        if (editText == null) {
            return;
        }
        if (DELETE.equals(face)) {
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), face);
    }

    @Override
    public void onClick(View v) {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
