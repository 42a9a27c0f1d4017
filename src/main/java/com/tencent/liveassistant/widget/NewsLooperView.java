package com.tencent.liveassistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * A line of news items shown one after another: with more than one child it flips to the next
 * every three seconds while on screen.
 */
public class NewsLooperView extends ViewFlipper {
    private static final int FLIP_INTERVAL_MS = 3000;

    public NewsLooperView(Context context) {
        this(context, null);
    }

    public NewsLooperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
