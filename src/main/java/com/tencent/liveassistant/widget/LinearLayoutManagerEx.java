/*
 * Passes both constructors straight to LinearLayoutManager and adds no behaviour of its own, so it
 * lays out lists exactly as its parent does.
 */
package com.tencent.liveassistant.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The LinearLayoutManager the app's lists use.
 */
public class LinearLayoutManagerEx extends LinearLayoutManager {
    public LinearLayoutManagerEx(Context context) {
        super(context);
    }

    public LinearLayoutManagerEx(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
