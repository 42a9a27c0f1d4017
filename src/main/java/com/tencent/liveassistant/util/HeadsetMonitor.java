/*
 * Tracks whether a headset is connected, from the audio manager's wired and A2DP state or a
 * connected bluetooth headset profile, and pushes changes to listeners. start adds a listener and
 * registers one broadcast receiver for plug, bluetooth connection and becoming-noisy broadcasts.
 * Each broadcast re-reads the state and calls every listener only when it differs from lastState.
 * stop unregisters the receiver but keeps the listeners, and unregisterAll clears the listeners
 * but leaves the receiver registered.
 */
package com.tencent.liveassistant.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import app.media.LiveLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches whether a headset (wired, or bluetooth headset/A2DP) is connected and tells the
 * registered listeners each time that changes.
 */
public class HeadsetMonitor {

    private static final String TAG = "HeadsetMonitor";

    public interface HeadsetListener {
        void OnHeadsetState(boolean connected);
    }

    private final Context context;
    private final List<HeadsetListener> listeners = new ArrayList<>();
    private BroadcastReceiver receiver;
    /**
     * The state last reported, or read by start; broadcasts that leave it unchanged are dropped.
     */
    private boolean lastState;

    public HeadsetMonitor(Context context) {
        // The application context is kept when available, so the registered receiver does not tie
        // the monitor to the given context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isHeadsetConnected() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn())) {
            return true;
        }
        // Reached only when neither wired nor A2DP is on; a bluetooth adapter that is off counts
        // as not connected.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            return adapter != null && adapter.isEnabled()
                    && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            // no bluetooth permission: only the wired state counts
            return false;
        }
    }

    /**
     * Adds the listener and starts watching plug and bluetooth changes; with notifyNow the
     * listener gets the current state at once.
     */
    public void start(HeadsetListener listener, boolean notifyNow) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Re-read on every start, so a later start resets the baseline that onStateMaybeChanged
        // compares against.
        lastState = isHeadsetConnected();
        // The receiver is registered once; further starts only add listeners.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onStateMaybeChanged();
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            context.registerReceiver(receiver, filter);
        }
        if (notifyNow && listener != null) {
            listener.OnHeadsetState(lastState);
        }
    }

    public void stop() {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                LiveLog.warn(TAG, "receiver not registered: " + e.getMessage());
            }
            receiver = null;
        }
    }

    public void unregisterAll() {
        listeners.clear();
    }

    /**
     * Tells the other registered listeners the current state (the one given is the one that
     * already knows it).
     */
    public void notifyListener(HeadsetListener source) {
        boolean connected = isHeadsetConnected();
        // Iterates over a copy so a listener may add or remove listeners from inside its callback.
        for (HeadsetListener listener : new ArrayList<>(listeners)) {
            if (listener != source) {
                listener.OnHeadsetState(connected);
            }
        }
    }

    private void onStateMaybeChanged() {
        boolean connected = isHeadsetConnected();
        // Several broadcasts can arrive for one change, e.g. becoming-noisy and plug when a wired
        // headset is pulled, and this check reports the change once.
        if (connected == lastState) {
            return;
        }
        lastState = connected;
        LiveLog.info(TAG, "headset connected=" + connected);
        for (HeadsetListener listener : new ArrayList<>(listeners)) {
            listener.OnHeadsetState(connected);
        }
    }
}
