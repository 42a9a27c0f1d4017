/*
 * A process-wide singleton that holds client settings: connect and read timeouts, a retry limit,
 * the chosen channel, a map of ServiceConfig by key, request/stat/auth hooks, and a server-clock
 * base. Its init methods hand startup either to WnsClient or to AppContext, with a HostConfig
 * chosen by the test flag, and its push methods forward to PushMessageManager. WnsCommand.Builder
 * reads getConnectTimeoutMs when each builder is created. Reads and writes of the channel and the
 * config map share a lock on WnsManager.class.
 */
package com.tencent.jaltalor.component.wns;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.jaltalor.component.wns.callback.WnsPushListener;
import com.tencent.jaltalor.component.wns.callback.WnsRequestListener;
import com.tencent.jaltalor.component.wns.push.PushCommand;
import com.tencent.jaltalor.component.wns.push.PushFilter;
import com.tencent.jaltalor.component.wns.push.WnsPushMessage;
import com.tencent.jaltalor.component.wns.push.PushMessageManager;

import app.core.base.AppContext;
import ext.common.sdk.HostConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WnsManager {
    public static final String TAG = "WnsManager";
    /**
     * setServerTime sets serverTimeBase and bootElapsedBase together. A base of 0 or less means no
     * server time is known, and currentTimeSeconds then uses the local clock.
     */
    private long serverTimeBase = 0L;
    private long bootElapsedBase = 0L;
    private String channel = ServiceConfig.CHANNEL_WNS;
    private HashMap<String, ServiceConfig> serviceConfigs = new HashMap<>();
    private int connectTimeoutMs = 15000;
    private int readTimeoutMs = 15000;
    private int maxRetries = 5;
    private long lastSyncTime = 0;
    private String account;
    /**
     * These hooks hold whatever the setters last stored, and they are read and written without the
     * class lock.
     */
    public WnsRequestListener interceptor;
    public WnsPushListener statsReporter;
    public com.tencent.jaltalor.component.wns.callback.ServiceConfig authProvider; // 登录态处理

    private WnsManager() {
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * ensures that INSTANCE is built only once.
     */
    private static class SingletonHolder {
        private static final WnsManager INSTANCE = new WnsManager();
    }

    public static WnsManager getInstance() {
        return WnsManager.SingletonHolder.INSTANCE;
    }

    /**
     * Picks one of two fixed gateway hosts by the test flag and makes a new HostConfig on each
     * call.
     */
    public HostConfig createHost(boolean test) {
        HostConfig host = new HostConfig(test ? "gateway.example" : "v6.gateway.example");
        return host;
    }


    /**
     * 传入application启动
     * @param application
     */
    public void initWithCallback(Application application, boolean test) {
        HostConfig host = createHost(test);
        // The callback answers every query with null or 0 and ignores account, login and ticket
        // events, so AppContext gets no app id, device id, log directory or config from here.
        AppContext.init(application, new AppContext.Callback() {
            @Override
            public Map<String, String> getExtraInfo() {
                return null;
            }

            @Override
            public File getLogDir() {
                return null;
            }

            @Override
            public int getAppId() {
                return 0;
            }

            @Override
            public String getDeviceId() {
                return null;
            }

            @Override
            public AppContext.Config getConfig() {
                return null;
            }

            @Override
            public int getVersionCode() {
                return 0;
            }

            @Override
            public void onAccountChanged(String account) {

            }

            @Override
            public void onLogin(String uid, String ticket) {

            }

            @Override
            public void onTicketUpdated(String uid, String ticket) {

            }
        }, host);
    }

    /**
     * wns初始化 启动
     * @param application
     * @param packageId
     * @param account
     * @param test
     */
    public void initService(Application application, int packageId, String account, boolean test) {
        // Only WnsClient is started on this path; the AppContext paths (initSdk and
        // initWithCallback) are separate and are not run here.
        initCore(application, packageId, account, test);
    }

    public long getServerTime() {
        return Long.parseLong(WnsClient.getInstance().getUid());
    }

    public void initCore(Application application, int packageId, String account, boolean test) {
        WnsClient.getInstance().init(application, packageId, account, test);
    }


    public void initSdk(Application application, int packageId, String account, boolean test) {
        HostConfig host = createHost(test);
        // Passes a null callback, unlike initWithCallback; packageId and account are not used on
        // this path.
        AppContext.init(application, null, host);
    }

    public void startSdk(Application application, int packageId, String account, boolean test) {
        initSdk(application, packageId, account, test);
    }

    public void initDefault(Application application, boolean test) {
        initWithCallback(application, test);
    }

    public WnsRequestListener getInterceptor() {
        return interceptor;
    }

    /**
     * 设置服务器时间,默认是0
     *
     * @param serverTime
     */
    public void setServerTime(long serverTime) {
        // The monotonic clock is recorded at the same moment so that later reads can add the
        // elapsed time, and elapsedRealtime does not jump when the wall clock is changed.
        bootElapsedBase = SystemClock.elapsedRealtime();
        serverTimeBase = serverTime;
    }

    /**
     * 当前时间戳,默认使用本地时间戳
     *
     * @return
     */
    public long currentTimeSeconds() {
        if (serverTimeBase > 0) {
            // For example, after setServerTime(1000) at elapsed 50000 ms, a read at elapsed 53500
            // gives 1000 + 3500/1000 = 1003, because integer division drops the remaining 500 ms.
            long currentElapseDis = SystemClock.elapsedRealtime() - bootElapsedBase;
            return serverTimeBase + (currentElapseDis / 1000L);
        } else {
            return System.currentTimeMillis() / 1000L;
        }
    }

    public void updateServerTime(Object object) {
        // Only a Long is accepted; an Integer, any other type or null is ignored, and the old base
        // stays.
        if (Long.class.isInstance(object)) {
            long serverTimeMs = (Long) object;
            WnsManager.getInstance().setServerTime(serverTimeMs);
        }
    }

    /**
     * @param requestListener 传入wns请求拦截器
     */
    public void setInterceptor(WnsRequestListener requestListener) {
        interceptor = requestListener;
    }

    /**
     * @param authProvider 指定登录态鉴权类
     */
    public void setAuthProvider(com.tencent.jaltalor.component.wns.callback.ServiceConfig authProvider) {
        this.authProvider = authProvider;
    }

    /**
     * @param pushListener 指定WnsClient效率监控类
     */
    public void setStatsReporter(WnsPushListener pushListener) {
        this.statsReporter = pushListener;
    }


    /**
     * @param filter 注册push监听器
     * @return
     */
    public WnsManager registerPushListener(PushFilter<WnsPushMessage> filter) {
        // Forwards to the PushMessageManager singleton and returns this, so that registrations can
        // be chained.
        PushMessageManager.getInstance().addMessageFilter(filter);
        return this;
    }


    public WnsManager unregisterPushListener(PushFilter<WnsPushMessage> filter) {
        PushMessageManager.getInstance().removeMessageFilter(filter);
        return this;
    }

    /**
     * @param filter 增加直播命令注册监听
     */
    public WnsManager addPushCallback(PushFilter<PushCommand> filter) {
        PushMessageManager.getInstance().addCommandFilter(filter);
        return this;
    }

    /**
     * @param filter 移除直播命令
     */
    public WnsManager removePushCallback(PushFilter<PushCommand> filter) {
        PushMessageManager.getInstance().removeCommandFilter(filter);
        return this;
    }

    /**
     * @param timeout 设置连接超时
     */
    public void setConnectTimeoutMs(int timeout) {
        this.connectTimeoutMs = timeout;
    }

    /**
     * @param timeout 设置读超时
     */
    public void setReadTimeoutMs(int timeout) {
        this.readTimeoutMs = timeout;
    }

    /**
     * @return 返回连接超时
     */
    public int getConnectTimeoutMs() {
        return connectTimeoutMs;
    }

    /**
     * @return 返回读超时
     */
    public int getReadTimeoutMs() {
        return readTimeoutMs;
    }

    /**
     * @param max 失败重传的最大次数
     */
    public void setMaxRetries(int max) {
        // Accepts values from 0 to 100 inclusive; anything else, such as -1 or 101, is ignored
        // without notice, and the previous value (5 by default) stays.
        if (max >= 0 && max <= 100) {
            this.maxRetries = max;
        }
    }

    /**
     * @return 返回设置的传输最大重试次数
     */
    public int getMaxRetries() {
        return maxRetries;
    }

    public boolean hasServiceConfig(String key) {
        // Locks the same monitor that configure uses, so a lookup never sees the map while it is
        // being swapped. A null or empty key answers false without any lookup.
        synchronized (WnsManager.class) {
            return !TextUtils.isEmpty(key) && serviceConfigs.containsKey(key);
        }
    }

    public ServiceConfig getServiceConfig(String key) {
        synchronized (WnsManager.class) {
            if (!TextUtils.isEmpty(key) && serviceConfigs.containsKey(key)) {
                return serviceConfigs.get(key);
            }
            return null;
        }
    }

    public String getChannel() {
        synchronized (WnsManager.class) {
            return channel;
        }
    }

    public void configure(String channel, HashMap<String, ServiceConfig> configs) {
        synchronized (WnsManager.class) {
            if (configs != null) {
                // The caller's map object itself is kept, so later changes to it show through here
                // without the lock; a null argument keeps the current map.
                serviceConfigs = configs;
            }
            ArrayList<String> lives = new ArrayList<>();
            lives.add(ServiceConfig.CHANNEL_HTTPS);
            lives.add(ServiceConfig.CHANNEL_HTTPS_WNS);
            lives.add(ServiceConfig.CHANNEL_WNS);
            lives.add(ServiceConfig.CHANNEL_WNS_HTTPS);
            // Only the four channel constants are accepted. Null, empty or unknown text such as
            // "http" resets the channel to CHANNEL_WNS rather than keeping the old value.
            if (!TextUtils.isEmpty(channel) && lives.contains(channel)) {
                this.channel = channel;
            } else {
                this.channel = ServiceConfig.CHANNEL_WNS;
            }
        }
    }
}
