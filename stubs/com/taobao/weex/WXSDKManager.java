// Stand-in for Weex's WXSDKManager (com.taobao.weex, not served here): the live instances by id, the statistics
// listener and the UI thread.
package com.taobao.weex;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A single shared manager keeps instances by id in a concurrent map. postOnUiThread queues work on
 * a main-looper handler created when the class loads.
 */
public class WXSDKManager {
    private static final WXSDKManager INSTANCE = new WXSDKManager();

    private final Map<String, WXSDKInstance> instances = new ConcurrentHashMap<>();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private IWXStatisticsListener statisticsListener;

    public static WXSDKManager getInstance() {
        return INSTANCE;
    }

    public void registerStatisticsListener(IWXStatisticsListener listener) {
        statisticsListener = listener;
    }

    IWXStatisticsListener getStatisticsListener() {
        return statisticsListener;
    }

    public WXSDKInstance getSDKInstance(String instanceId) {
        return instanceId == null ? null : instances.get(instanceId);
    }

    void add(WXSDKInstance instance) {
        instances.put(instance.getInstanceId(), instance);
    }

    void remove(WXSDKInstance instance) {
        instances.remove(instance.getInstanceId());
    }

    public void postOnUiThread(Runnable runnable, long delayMillis) {
        uiHandler.postDelayed(runnable, delayMillis);
    }
}
