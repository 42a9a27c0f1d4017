/*
 * Stands in for the app on the danmaku component's business side. A test changes the public fields
 * (socket address, feature switch, uid, config JSON) and the interface methods answer from them.
 * The other methods give fixed answers. install registers a fresh host with AppHolder, and
 * bindLayouts adds the danmaku layouts' binding mapper to DataBindingUtil through reflection.
 */
package app.danmaku;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qgame.component.danmaku.business.IDanmakuBusiness;
import com.tencent.qgame.component.db.EntityManagerFactory;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;

import app.danmaku.binding.layouts.AppHolder;
import app.danmaku.binding.layouts.PanelDataBinderMapper;

/**
 * The host side of the danmaku component for tests: the websocket address and switches a test sets,
 * the rest as a plain app would answer.
 */
public class TestDanmakuHost implements IDanmakuBusiness {
    public String webSocketUrl = "";
    /**
     * Returned by getFeatureEnabled for every feature id, so one flag switches all features at
     * once.
     */
    public boolean websocketOn = true;
    public long uid = 10001L;
    /**
     * Three empty sections. getConfigJson and getDanmakuJson look up the showType as a string key,
     * so with this default any showType yields null.
     */
    public String config = "{\"config\":{},\"danmaku\":{},\"holder\":{}}";
    /**
     * An LRU cache holding up to 64 entries, shared by every caller of getMemoryCache.
     */
    private final LruCache<String, Object> cache = new LruCache<>(64);
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Installs a new host and returns it. */
    public static TestDanmakuHost install() {
        // The application is set before the host, and both go into AppHolder's static state,
        // replacing any host installed earlier.
        TestDanmakuHost host = new TestDanmakuHost();
        AppHolder.setApplication(RuntimeEnvironment.getApplication());
        AppHolder.setDanmakuBusiness(host);
        return host;
    }

    /**
     * The app's mapper (com.tencent.liveassistant.DataBinderMapperImpl, which lists the danmaku layouts' mapper and
     * through it the gift banners') is not in the build yet, so the danmaku layouts' mapper is added here.
     */
    public static void bindLayouts() throws Exception {
        // sMapper is a private static field, so it is read reflectively. The cast requires the
        // current mapper to be a MergedDataBinderMapper.
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        ((MergedDataBinderMapper) field.get(null)).addMapper(new PanelDataBinderMapper());
    }

    @Override public String getString(String key, String defValue) { return defValue; }
    @Override public void setString(String key, String value) { }
    /**
     * Returns the current time in whole seconds, so a connect always appears to have just
     * happened.
     */
    @Override public long getWnsConnectTime() { return System.currentTimeMillis() / 1000; }
    @Override public boolean isLoggedIn() { return true; }
    @Override public long getUid() { return uid; }
    @Override public int getLoginType() { return 1; }
    @Override public String getWebSocketUrl() { return webSocketUrl; }
    @Override public int getNetworkType() { return 1; }
    @Override public Object getFeatureEnabled(int featureId) { return websocketOn; }
    @Override public LruCache<String, Object> getMemoryCache() { return cache; }
    /**
     * Null here: code that needs a database from the host gets none.
     */
    @Override public EntityManagerFactory getEntityManagerFactory() { return null; }
    @Override public Handler getMainHandler() { return handler; }
    @Override public int getBarrageColor(int index) { return 0xFFE6B134; }
    @Override public boolean isBarrageDebug() { return false; }
    @Override public void reportConnect(String connectResult, String connectTime, String connectErrorMsg) { }
    @Override public String getExtraParams() { return ""; }

    @Override
    public IDanmakuConfig getDanmakuConfig() {
        // Parsed once per call. Changing config afterwards affects only configs obtained by later
        // calls.
        final JSONObject json = JSON.parseObject(config);
        return new IDanmakuConfig() {
            // Example: showType 3 looks up key "3" under "config". With the default JSON that key
            // is absent and the method returns null.
            @Override public JSONObject getConfigJson(int showType) { return json.getJSONObject("config").getJSONObject(String.valueOf(showType)); }
            @Override public JSONObject getDanmakuJson(int showType) { return json.getJSONObject("danmaku").getJSONObject(String.valueOf(showType)); }
            @Override public JSONObject getHolderJson() { return json.getJSONObject("holder"); }
        };
    }
}
