/*
 * Initializes the WNS manager singleton and then keeps its per-module channel routing current.
 * Setup takes one of two paths depending on Wi-Fi, then registers an auth provider and an
 * interceptor and sets up the server environment. Routing config is applied from a JSON copy
 * cached in shared preferences, then fetched from a URL, then refetched by a self-rescheduling
 * timer. intervalSecs and localVersion are shared by the cache load on a background executor, the
 * request callback and the timer. applyChannelConfig turns one JSON object into timeouts, a
 * default channel and a ServiceConfig map keyed "module#method".
 */
package com.tencent.liveassistant.startup.step;

import android.text.TextUtils;

import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.config.ServerSwitchManager;
import com.tencent.liveassistant.data.GetLiveAssistantDataListener;
import com.tencent.liveassistant.data.WnsEventListener;
import com.tencent.liveassistant.util.AppEnvConstants;
import com.tencent.liveassistant.util.SpUtil;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.jaltalor.component.wns.ServiceConfig;
import com.tencent.jaltalor.component.wns.WnsManager;

import app.base.media.cache.CacheLimiter;
import app.media.LiveLog;
import app.util.NetworkUtils;
import app.util.thread.BackgroundExecutor;
import network.request.GetRequest;
import requestcenter.RequestCenter;
import requestcenter.RequestException;
import requestcenter.callback.JsonRequestCallback;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class WnsStep extends Step {
    public final static String TAG = "WnsStep";
    /**
     * This is the shared-preferences key, in file "sp_name_common", under which the last fetched
     * config JSON is cached. It is static but not final.
     */
    public static String CHANNEL_CONFIG_KEY = "key_cmd_channel_config";

    @Override
    protected boolean doStep() {
        initWns();
        return true;
    }

    private void initWns() {
        WnsManager.getInstance().initWithCallback(getApplication(), false);
        // On Wi-Fi the code calls initService, then initCore, and raises the cache limit to 10 *
        // 1024 * 1024 = 10,485,760 bytes. Otherwise it calls initDefault, then initCore, and
        // leaves the limit unchanged.
        if (NetworkUtils.isWifi(getContext())) {
            WnsManager.getInstance().initService(getApplication(), 1000630, AppEnvConstants.DEVICE_ID, false);
            WnsManager.getInstance().initCore(getApplication(), 1000630, AppEnvConstants.DEVICE_ID, false);
            CacheLimiter.setLimit(10 * 1024 * 1024);
        } else {
            WnsManager.getInstance().initDefault(getApplication(), false);
            WnsManager.getInstance().initCore(getApplication(), 1000630, AppEnvConstants.DEVICE_ID, false);
        }
        WnsManager.getInstance().setAuthProvider(new GetLiveAssistantDataListener());
        WnsManager.getInstance().setInterceptor(new WnsEventListener());
        ServerSwitchManager.initServerEnv();
        // The cached load is posted to a background executor while the fetch starts right away.
        // The order in which the cached config and the fetched config get applied is therefore not
        // fixed.
        loadLocalChannelConfig();
        fetchChannelConfig();
        scheduleRefresh();

    }

    /**
     * intervalSecs is the timer period in seconds, 60 until a config supplies "interval_secs".
     * localVersion is the version of the last applied config, 0 until one is applied.
     */
    private int intervalSecs = 60;
    private int localVersion = 0;

    private void loadLocalChannelConfig() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // An empty default means nothing is applied when no cache exists. The built-in
                // defaults then stay in effect until a fetch succeeds.
                String xml = SpUtil.getString("sp_name_common", CHANNEL_CONFIG_KEY, "");
                if (!TextUtils.isEmpty(xml)) {
                    try {
                        LiveLog.i(TAG, "get local channel config=" + xml);
                        JSONObject jo = new JSONObject(xml);
                        applyChannelConfig(jo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A corrupt cached string is only logged. The current settings are kept.
                        LiveLog.i(TAG, "getLocalChannelCache exception:" + e.getMessage());
                    }
                }
            }
        });
    }

    private void fetchChannelConfig() {
        try {
            String url = WebViewHelper.getInstance().getUrl("wns_path_config");
            long uid = AccountUtil.getUid();
            long wid = WnsManager.getInstance().getServerTime();
            // For uid 42 and server time 1000 this requests url?version=2&uid=42&wid=1000.
            GetRequest request = new GetRequest(url + "?version=2&uid=" + uid + "&wid=" + wid);
            RequestCenter.getInstance().executeRequest(request, new JsonRequestCallback() {
                @Override
                public void onError(RequestException error) {
                    LiveLog.i(TAG, "get cmd channel error:" + error.getMessage());
                }

                @Override
                public void onSuccess(JSONObject jo) {
                    // A response with no "version" defaults to localVersion and so compares equal
                    // and is ignored. For example, with localVersion 5 and no field in the
                    // response, 5 == 5 and nothing is applied.
                    int responseVersion = jo.optInt("version", localVersion);
                    LiveLog.d(TAG, "get cmd channel success responseVersion=" + responseVersion + ",localVersion=" + localVersion);
                    if (responseVersion != localVersion) {
                        // The config is applied on the callback's thread before the save is
                        // posted. The whole response is cached, so a later cache load replays the
                        // same object.
                        applyChannelConfig(jo);
                        // 保存起来
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                SpUtil.putString("sp_name_common", CHANNEL_CONFIG_KEY, jo.toString());
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request is logged. The next timer tick
            // tries again.
            LiveLog.i(TAG, "get cmd channel exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Each schedule is a one-shot timer that re-arms itself after firing. It reads intervalSecs
     * when it is armed, so a new "interval_secs" takes effect from the following cycle. The error
     * path also refetches and re-arms, so the loop does not stop on a timer error.
     */
    private void scheduleRefresh() {
        Observable.timer(intervalSecs, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                                                              @Override
                                                              public void accept(Long l) {
                                                                  fetchChannelConfig();
                                                                  scheduleRefresh();
                                                              }
                                                          },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LiveLog.i(TAG, "timer fail:" + throwable.toString());
                        fetchChannelConfig();
                        scheduleRefresh();
                    }
                });

    }


    private void applyChannelConfig(JSONObject jo) {
        // A null object leaves every setting unchanged.
        if (jo == null)
            return;
        try {
            // Interval and version are assigned before any parsing that can throw. If "modules"
            // then fails, for example because an array element is not an object, localVersion
            // already holds the new version but WnsManager is not reconfigured. Later fetches of
            // that same version are then skipped.
            intervalSecs = jo.optInt("interval_secs", intervalSecs);
            localVersion = jo.optInt("version", localVersion);
            // Defaults when fields are absent: 15000 ms for both timeouts, 5 for
            // "sample_percentage", and "wns" as the default channel.
            int wns_timeout = jo.optInt("wns_timeout_ms", 15000);
            int https_timeout = jo.optInt("https_timeout_ms", 15000);
            int sample_percent = jo.optInt("sample_percentage", 5);
            String defaultChannel = jo.optString("recomm_tunnel", "wns");
            HashMap<String, ServiceConfig> config = new HashMap<>();
            // do/while(false) runs the body exactly once.
            do {
                JSONArray modulesArray = jo.optJSONArray("modules");
                // In the array form each element is an object with its own fields. A missing
                // "channel" falls back to "recomm_tunnel".
                if (modulesArray != null) {
                    int len = modulesArray.length();
                    int addConfigCount = 0;
                    for (int i = 0; i < len; i++) {
                        ServiceConfig sc = new ServiceConfig();
                        JSONObject jMConfig = modulesArray.getJSONObject(i);
                        sc.module = jMConfig.optString("module");
                        sc.method = jMConfig.optString("method");
                        sc.channel = jMConfig.optString("channel", defaultChannel);
                        sc.minInterval = jMConfig.optInt("min_interval", -1);
                        sc.failMode = jMConfig.optInt("fail_mode", 1);
                        // As written, "retry_count" (default 0) goes into flags and "retry_delay"
                        // (default 1000) goes into timeoutMs.
                        sc.flags = jMConfig.optInt("retry_count", 0);
                        sc.timeoutMs = jMConfig.optInt("retry_delay", 1000);
                        // Elements missing module or method are skipped. A repeated module/method
                        // pair overwrites the earlier entry but still counts: two elements both
                        // "a"/"b" give one map entry and addConfigCount 2.
                        if (!TextUtils.isEmpty(sc.module) && !TextUtils.isEmpty(sc.method)) {
                            config.put(sc.module + "#" + sc.method, sc);
                            addConfigCount++;
                        }
                    }
                    LiveLog.d(TAG, "parseChannelConfig modules optJSONArray  addConfigCount = " + addConfigCount);
                } else {
                    // In the object form each key maps to a channel name. Only channel is set, so
                    // the other ServiceConfig fields keep their defaults.
                    JSONObject jMConfig = jo.optJSONObject("modules");
                    int addConfigCount = 0;
                    if (jMConfig != null) {
                        Iterator<String> it = jMConfig.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            String channel = jMConfig.optString(key);
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(channel)) {
                                // Every dot is replaced, so "a.b.c" becomes "a#b#c".
                                key = key.replace(".", "#");
                                ServiceConfig sc = new ServiceConfig();
                                sc.channel = channel;
                                config.put(key, sc);
                                addConfigCount++;
                            }
                        }
                    }
                    // This warning is logged for every object-form parse, even a successful one.
                    // If "modules" is absent entirely, the map stays empty and the count is 0.
                    LiveLog.w(TAG, "parseChannelConfig modules optJSONArray null and try optJSONObject again, addConfigCount = " + addConfigCount);
                }
            } while (false);
            // These calls run even when the map is empty. "sample_percentage" is passed to
            // setMaxRetries as written.
            WnsManager.getInstance().setConnectTimeoutMs(wns_timeout);
            WnsManager.getInstance().setReadTimeoutMs(https_timeout);
            WnsManager.getInstance().configure(defaultChannel, config);
            WnsManager.getInstance().setMaxRetries(sample_percent);
        } catch (Exception e) {
            LiveLog.i(TAG, "parseChannelConfig exception:" + e.getMessage());
            e.printStackTrace();
        }
    }
}
