/*
 * A title bar built on RelativeLayout with three replaceable slots: the left slot is pinned to the
 * left edge, the right slot to the right edge, and the center slot is centered, each filling the
 * bar's height. Construction applies a default background only when none was given, then inflates
 * a default center layout. Each slot setter detaches the slot's previous view before attaching the
 * new one, so at most one view occupies each slot.
 */
package com.tj.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gx.tjsq.tjframework.R;

public class SimpleTitleBar extends RelativeLayout {

    private Context context;

    private View leftView;
    private View centerView;
    private View rightView;

    public SimpleTitleBar(Context context) {
        this(context, null);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A background supplied through XML attributes or a style is kept, and the default color
        // is applied only when none was set.
        if (this.getBackground() == null) {
            this.setBackgroundResource(R.color.head_title_background);
        }
        // The context must be stored before initView runs, because the inflation there reads this
        // field.
        this.context = context;
        initView();
    }

    private void initView() {
        View centerView = View.inflate(context, R.layout.layout_simple_title_center, null);
        setCenterView(centerView);
    }

    public void setLeftBackListener(OnClickListener mLeftListener) {
        View view = View.inflate(context, R.layout.layout_title_back, null);
        view.setOnClickListener(mLeftListener);
        setLeftView(view);
    }

    public void setLeftView(View view) {
        // Passing null removes the current left view and leaves the slot empty.
        if (leftView != null) {
            this.removeView(leftView);
        }
        leftView = view;
        if (leftView != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(CENTER_VERTICAL);
            params.addRule(ALIGN_PARENT_LEFT);
            this.addView(leftView, params);
        }
    }

    /**
     * The current center view must contain simple_title_center_text; a center view without that id
     * makes this call fail.
     */
    public void setCenterTitle(String title) {
        ((TextView) centerView.findViewById(R.id.simple_title_center_text)).setText(title);
    }

    public void setRightView(View view) {
        if (rightView != null) {
            this.removeView(rightView);
        }
        rightView = view;
        if (rightView != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(CENTER_VERTICAL);
            params.addRule(ALIGN_PARENT_RIGHT);
            this.addView(rightView, params);
        }
    }

    public void setCenterView(View view) {
        // Null is ignored here, so the center slot cannot be emptied, unlike the left and right
        // slots.
        if (view != null) {
            if (centerView != null) {
                this.removeView(centerView);
            }
            centerView = view;
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(CENTER_IN_PARENT);
            addView(centerView, params);
        }
    }

    public void setCenterLayout(int centerResource) {
        // An id of zero or below is treated as no layout, and the current view stays.
        if (centerResource > 0) {
            View view = View.inflate(context, centerResource, null);
            setCenterView(view);
        }
    }

    public void setLeftLayout(int leftResource) {
        if (leftResource > 0) {
            View view = View.inflate(context, leftResource, null);
            setLeftView(view);
        }
    }

    public void setRightLayout(int rightResource) {
        if (rightResource > 0) {
            View view = View.inflate(context, rightResource, null);
            setRightView(view);
        }
    }
}
