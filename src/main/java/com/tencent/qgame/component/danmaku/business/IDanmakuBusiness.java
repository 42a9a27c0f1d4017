package com.tencent.qgame.component.danmaku.business;

import android.os.Handler;
import android.util.LruCache;

import com.alibaba.fastjson.JSONObject;
import com.tencent.qgame.component.db.EntityManagerFactory;

/**
 * What the danmaku component asks of its host app (set once in AppHolder.danmakuBusiness).
 */
public interface IDanmakuBusiness {

    String getString(String key, String defValue);

    void setString(String key, String value);

    /** Server time as last synced over WNS. */
    long getWnsConnectTime();

    boolean isLoggedIn();

    long getUid();

    int getLoginType();

    String getWebSocketUrl();

    int getNetworkType();

    Object getFeatureEnabled(int featureId);

    LruCache<String, Object> getMemoryCache();

    EntityManagerFactory getEntityManagerFactory();

    Handler getMainHandler();

    IDanmakuConfig getDanmakuConfig();

    int getBarrageColor(int index);

    boolean isBarrageDebug();

    void reportConnect(String connectResult, String connectTime, String connectErrorMsg);

    String getExtraParams();

    /** 0 shows rich content, 1 the simple form. */
    default int getDisplayMode() {
        return 0;
    }

    /** 0 for the app build the emoji table was made for. */
    default long getType() {
        return 0L;
    }

    /** 0 while the live room is closed: panels free their data when detached. */
    default int getState() {
        return 0;
    }

    /** 1 when the danmaku user id is sent as a flag value. */
    default int getUserIdType() {
        return 0;
    }

    /** The danmaku style config: element definitions, layouts by type and holder ids. */
    interface IDanmakuConfig {
        JSONObject getConfigJson(int showType);

        JSONObject getDanmakuJson(int showType);

        JSONObject getHolderJson();
    }
}
