/*
 * Forwards web-layer statistics events to ActivityStateManager through one shared instance. Only
 * the overload taking an event name and a Properties map passes anything on; the two overloads
 * taking timing and result values accept their arguments and drop them.
 */
package com.tencent.liveassistant.webview.adapter;

import com.tencent.liveassistant.util.ActivityStateManager;

import java.util.Properties;

public class StatsReporter implements web.bridge.StatsReporter {

    public static final int DEFAULT_FLAGS = 0;

    private StatsReporter() {}

    /**
     * The holder class is initialized by the JVM on the first call here, so the single instance is
     * created lazily and only once.
     */
    public static StatsReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void report(String eventName, Properties kv) {
        ActivityStateManager.getInstance().report(eventName,  kv);
    }

    @Override
    public void report(final String eventName, final int type, final int returnCode, final String resultMessage, long costTime, final int isSample) {
    }

    @Override
    public void report(final String eventName, final int isSample, final long startTime, final long endTime, final long costTime) {
    }

    private static class InstanceHolder {
        final private static StatsReporter INSTANCE = new StatsReporter();
    }
}
