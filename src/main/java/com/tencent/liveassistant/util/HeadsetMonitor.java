package com.tencent.liveassistant.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.widget.Toast;

import com.tencent.liveassistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches whether a headset is plugged in (the system's headset-plug broadcast) and tells the
 * listeners given to start(). notifyListener shows the hint that game sound now goes to the
 * headset only, so the live carries the microphone but not the game's sound.
 */
public class HeadsetMonitor {

    public interface HeadsetListener {
        void OnHeadsetState(boolean connected);
    }

    private final Context context;
    private final List<HeadsetListener> listeners = new ArrayList<>();
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean connected = intent.getIntExtra("state", 0) == 1;
            for (HeadsetListener listener : new ArrayList<>(listeners)) {
                listener.OnHeadsetState(connected);
            }
        }
    };

    public HeadsetMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isHeadsetConnected() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isWiredHeadsetOn();
    }

    /** Adds the listener and starts watching; notifyNow tells it the current state at once. */
    public void start(HeadsetListener listener, boolean notifyNow) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (!registered) {
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
            registered = true;
        }
        if (notifyNow && listener != null) {
            listener.OnHeadsetState(isHeadsetConnected());
        }
    }

    /** Stops watching; the listeners stay for a later start. */
    public void stop() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public void unregisterAll() {
        listeners.clear();
    }

    /** The hint shown when a headset is newly plugged in during a live. */
    public void notifyListener(HeadsetListener listener) {
        Toast.makeText(context, R.string.headset_connected_tip, Toast.LENGTH_LONG).show();
    }
}
