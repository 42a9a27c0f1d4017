/*
 * Turns on the vertical fading edge from all three constructors through one shared init, so the
 * top and bottom of the list fade however the view is created.
 */
package com.tencent.liveassistant.widget.live;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The gift rank list: a RecyclerView whose top and bottom edges fade out.
 */
public class FadingRecyclerView extends RecyclerView {
    public FadingRecyclerView(Context context) {
        super(context);
        init();
    }

    public FadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FadingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalFadingEdgeEnabled(true);
    }
}
