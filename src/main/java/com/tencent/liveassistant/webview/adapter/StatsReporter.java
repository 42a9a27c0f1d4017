package com.tencent.liveassistant.webview.adapter;

import com.tencent.liveassistant.util.ActivityStateManager;

import lib.sdk.web.bridge.ReportProxy;

import java.util.Properties;

/**
 * Singleton created through InstanceHolder. Class loading makes the first getInstance() call
 * create it lazily and thread-safely.
 */
public class StatsReporter implements ReportProxy {

    public static final int DEFAULT_FLAGS = 0;

    private StatsReporter() {}

    public static StatsReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void reportEvent(String eventName, Properties kv) {
        // Events go to ActivityStateManager with the properties unchanged.
        ActivityStateManager.getInstance().reportEvent(eventName,  kv);
    }

    @Override
    public void reportResult(final String eventName, final int type, final int returnCode, final String resultMessage, long costTime, final int isSample) {
    }

    @Override
    public void reportDuration(final String eventName, final int isSample, final long startTime, final long endTime, final long costTime) {
    }

    private static class InstanceHolder {
        final private static StatsReporter INSTANCE = new StatsReporter();
    }
}
