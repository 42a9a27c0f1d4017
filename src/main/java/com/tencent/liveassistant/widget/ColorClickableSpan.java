/*
 * Clickable text span that draws without an underline and, unless its color is -1, in its own
 * color; -1, the no-argument default, keeps the paint's current color, and clicks do nothing.
 */
package com.tencent.liveassistant.widget;

import android.text.NoCopySpan;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColorClickableSpan extends ClickableSpan implements NoCopySpan {
    private int textColor = -1;

    public ColorClickableSpan() {
        this(-1);
    }

    public ColorClickableSpan(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        if (this.textColor != -1) {
            ds.setColor(this.textColor);
        }
    }
}
