/*
 * Centred vertical placeholder that inflates a layout and shows a caller-supplied message in its
 * text view, taken either from a string resource or from a plain string.
 */
package com.tencent.liveassistant.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liveassistant.R;

public class BlankPlaceView extends LinearLayout {
    private TextView textView;

    public BlankPlaceView(Context context) {
        super(context);
        init(context);
    }

    public BlankPlaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BlankPlaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.blank_place_view, this);
        // The view is looked up after inflation, so both setText methods depend on the layout
        // containing blank_txt.
        textView = findViewById(R.id.blank_txt);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
