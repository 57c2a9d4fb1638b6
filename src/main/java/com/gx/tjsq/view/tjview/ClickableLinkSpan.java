package com.gx.tjsq.view.tjview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link span that hands its own text to the listener. It draws no underline; the colour comes from
 * the ForegroundColorSpan set with it.
 */
public class ClickableLinkSpan extends ClickableSpan {

    private final LinkClickListener listener;
    private final String text;

    public ClickableLinkSpan(LinkClickListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onLinkClick(text);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
