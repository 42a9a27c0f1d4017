package com.tencent.wns.service;

import app.login.errors.WnsConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The WNS service's business settings: the client's app id and business type, whether the app is
 * in the foreground (its run state, which listeners follow), whether wake locks are off, and the
 * login domains the client named.
 */
public class BusinessConfig {
    public enum RunState {
        Foreground, Background, PowerSaving
    }

    public interface RunStateListener {
        void onRunStateChanged(RunState oldState, RunState newState);
    }

    private static final BusinessConfig INSTANCE = new BusinessConfig();
    private static final List<RunStateListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile RunState runState = RunState.Foreground;
    private static volatile boolean wakeLockDisabled;
    private static volatile List<String> domains;

    private volatile int appId;
    private volatile WnsConstants.ChannelType businessType = WnsConstants.ChannelType.SIMPLE;

    public static BusinessConfig getInstance() {
        return INSTANCE;
    }

    public static RunState getRunState() {
        return runState;
    }

    public static void setRunState(RunState state) {
        RunState old = runState;
        runState = state;
        if (old != state) {
            for (RunStateListener listener : listeners) {
                listener.onRunStateChanged(old, state);
            }
        }
    }

    public static void addRunStateListener(RunStateListener listener) {
        listeners.add(listener);
    }

    public static boolean isWakeLockDisabled() {
        return wakeLockDisabled;
    }

    public static void setWakeLockDisabled(boolean disabled) {
        wakeLockDisabled = disabled;
    }

    public static void setDomains(List<String> list) {
        domains = list == null ? null : new ArrayList<>(list);
    }

    /** The login domains the client named, or null when it named none. */
    public static List<String> getDomains() {
        return domains;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public WnsConstants.ChannelType getBusinessType() {
        return businessType;
    }

    public void setBusinessType(WnsConstants.ChannelType type) {
        this.businessType = type;
    }
}
