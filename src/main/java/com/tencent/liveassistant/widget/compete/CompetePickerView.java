/*
 * Wheel-based picker for choosing one entry from a list of strings, with title, cancel and confirm
 * controls inflated from a layout. selectedIndex is the shared state: setItems resets it to
 * DEFAULT_INDEX, and setCurrentIndex and wheel scrolling update it. A single PickerListener
 * receives scroll changes, the confirmed index and cancellation. No callback fires until a
 * listener is set. setItems must run before the wheel has entries to show.
 */
package com.tencent.liveassistant.widget.compete;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.picker.adapter.ArrayWheelAdapter;
import com.tencent.liveassistant.widget.picker.listener.OnIndexSelectedListener;
import com.tencent.liveassistant.widget.pickerview.lib.WheelView;

import app.util.SinkLogger;

import java.util.ArrayList;

/**
 * 选择大区的布局
 */
public class CompetePickerView extends LinearLayout {

    public static final String TAG = "CompetePickerView";

    public interface PickerListener {
        void onItemSelected(int index);

        void onConfirm(int index);

        void onCancel();
    }

    public static final int DEFAULT_INDEX = 0;

    private WheelView wheelView;

    private ViewGroup rootView;

    private PickerListener listener;

    private TextView titleView;

    private TextView cancelView;

    private TextView confirmView;

    private int selectedIndex = DEFAULT_INDEX;

    public CompetePickerView(Context context) {
        super(context);
        init(context);
    }

    public CompetePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CompetePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Negative indexes are ignored. The wheel and selectedIndex move together, so a confirm
     * without any scrolling reports this index.
     */
    public void setCurrentIndex(int index) {
        if (index >= 0) {
            wheelView.setCurrentItem(index);
            selectedIndex = index;
        }
    }


    /**
     * Each call replaces the adapter and returns the selection to the first item, discarding any
     * earlier setCurrentIndex. Call setCurrentIndex after this to preselect an entry.
     */
    public void setItems(ArrayList<String> items) {
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<>(items, 4);
        wheelView.setAdapter(adapter);
        wheelView.setCurrentItem(DEFAULT_INDEX);
        selectedIndex = DEFAULT_INDEX;
        // Not cyclic: scrolling stops at the first and last entries instead of wrapping around.
        wheelView.setCyclic(false);
    }

    /**
     * A null argument is ignored, so once a listener is set it cannot be cleared through this
     * method.
     */
    public void setOnViewChangedListener(PickerListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * An empty or null title leaves the title view unchanged. A non-empty title also makes the
     * view visible.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // With this as the root, the layout's children are attached directly under this vertical
        // LinearLayout.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.league_server_layout, this);
        wheelView = rootView.findViewById(R.id.league_server_list);
        wheelView.setOnItemSelectedListener(new OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int index) {
                // The index is stored before the listener is notified, so a confirm that follows
                // the scroll reports the same index.
                selectedIndex = index;
                SinkLogger.debug(TAG, "onItemSelected index=" + index);
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            }
        });

        // title view
        titleView = rootView.findViewById(R.id.league_server_title);
        // cancel view
        cancelView = rootView.findViewById(R.id.league_server_cancel);
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SinkLogger.debug(TAG, "onClick cancel view");
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        // confirm view
        confirmView = rootView.findViewById(R.id.league_server_confirm);
        // Reports selectedIndex. That is the last index from the wheel listener or
        // setCurrentIndex, and it starts at DEFAULT_INDEX and is reset there by setItems.
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SinkLogger.debug(TAG, "onClick confirm view");
                if (listener != null) {
                    listener.onConfirm(selectedIndex);
                }
            }
        });
    }
}
