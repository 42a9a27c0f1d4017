/*
 * Text view that labels the active network, re-reading it in refresh. A receiver registered on
 * attach calls refresh on each connectivity broadcast and is unregistered on detach.
 */
package com.tencent.liveassistant.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The live screens' network label: "WiFi", "移动网络" or "无网络", kept current while the view is
 * attached (the system's connectivity broadcasts).
 */
public class NetStatusView extends AppCompatTextView {

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    public NetStatusView(Context context) {
        this(context, null);
    }

    public NetStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets the label at once, before the view is attached and before any broadcast arrives.
        refresh();
    }

    /** Shows the current network kind. */
    public void refresh() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service, no active network, or a network that is not connected all show
        // "无网络"; any connected type other than WiFi, such as mobile or ethernet, shows "移动网络".
        if (info == null || !info.isConnected()) {
            setText("无网络");
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            setText("WiFi");
        } else {
            setText("移动网络");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers on every attach, matched by the unregister on detach; refresh catches changes
        // made while the view was detached.
        getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }
}
