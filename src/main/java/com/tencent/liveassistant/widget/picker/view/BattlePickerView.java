/*
 * Presents a single non-cyclic wheel of server names in the bottom picker, with a title, cancel
 * and confirm actions, and dismissal on an outside tap. The wheel's selection callback keeps
 * selectedIndex current and forwards each change to the listener; confirm reports the last
 * selectedIndex. setServers installs a new list and resets the selection to the first entry.
 * setCurrentIndex moves the wheel and the stored index together. Cancel and confirm only notify
 * the listener; neither one dismisses the picker.
 */
package com.tencent.liveassistant.widget.picker.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.log.Logger;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.picker.adapter.ArrayWheelAdapter;
import com.tencent.liveassistant.widget.picker.listener.OnIndexSelectedListener;
import com.tencent.liveassistant.widget.pickerview.lib.WheelView;

import java.util.ArrayList;

public class BattlePickerView extends BasePickerView {
    private static final String LOG_TAG = "BattlePickerView";

    public static final int DEFAULT_SELECTED_INDEX = 0;

    private OnServerSelectListener serverSelectListener;
    /**
     * Mirrors the wheel position. It is updated by wheel selection, setCurrentIndex and
     * setServers, and reported on confirm.
     */
    private int selectedIndex = DEFAULT_SELECTED_INDEX;
    private TextView titleView;
    private WheelView serverWheel;
    private TextView cancelView;
    private TextView confirmView;

    public interface OnServerSelectListener {
        void onServerSelected(int index);
        void onServerConfirmed(int selectedIndex);
        void onCancel();
    }

    public BattlePickerView(Context context) {
        super(context);
        // Inflated into the base panel before any findView call, since findView searches only that
        // panel.
        LayoutInflater.from(context).inflate(R.layout.league_server_layout, contentContainer);
        // Outside taps dismiss the picker through the base class's touch listener.
        setOutsideTouchable(true);
        serverWheel = (WheelView) findView(R.id.league_server_list);
        serverWheel.setOnItemSelectedListener(new OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int index) {
                // Stored even when no listener is set, so a later confirm reports the scrolled-to
                // position.
                selectedIndex = index;
                Logger.log(LOG_TAG, "onItemSelected index=" + index);
                if (serverSelectListener != null) {
                    serverSelectListener.onServerSelected(index);
                }
            }
        });
        serverWheel.setCyclic(false);
        titleView = (TextView) findView(R.id.league_server_title);
        cancelView = (TextView) findView(R.id.league_server_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log(LOG_TAG, "onClick cancel view");
                if (serverSelectListener != null) {
                    serverSelectListener.onCancel();
                }
            }
        });
        confirmView = (TextView) findView(R.id.league_server_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log(LOG_TAG, "onClick confirm view");
                if (serverSelectListener != null) {
                    serverSelectListener.onServerConfirmed(selectedIndex);
                }
            }
        });
    }

    public void setCurrentIndex(int index) {
        // Negative indexes are ignored, leaving both the wheel and the stored index unchanged.
        if (index >= 0) {
            serverWheel.setCurrentItem(index);
            selectedIndex = index;
        }
    }

    public void setTitle(String title) {
        // A null or empty title leaves the current title text and visibility as they are.
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setServers(ArrayList<String> serverList) {
        // A new adapter is created on every call, and the selection goes back to index 0 on both
        // the wheel and selectedIndex.
        serverWheel.setAdapter(new ArrayWheelAdapter(serverList, ArrayWheelAdapter.DEFAULT_VISIBLE_COUNT));
        serverWheel.setCurrentItem(0);
        selectedIndex = 0;
        serverWheel.setCyclic(false);
    }

    public void setOnServerSelectListener(OnServerSelectListener listener) {
        // A null listener is ignored, so once a listener is set this method cannot clear it.
        if (listener != null) {
            serverSelectListener = listener;
        }
    }
}
