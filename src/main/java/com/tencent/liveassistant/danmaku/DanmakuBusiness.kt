/*
 * Adapts the danmaku component's business interface to this app as a singleton. Preferences go to
 * the common SpUtil file, account data to AccountUtil and the socket endpoint to the server
 * environment switch. Caches, the database factory and the main-thread handler come from the
 * application object. Several hooks return fixed values without consulting any state, so the
 * component always sees the same network type, colour and debug flag, and connection reports go
 * nowhere.
 */
package com.tencent.liveassistant.danmaku

import android.graphics.Color
import android.os.Handler
import android.util.LruCache
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.config.GrayFeaturesManager
import com.tencent.liveassistant.config.ServerSwitchManager
import com.tencent.liveassistant.data.config.DanmakuConfig
import com.tencent.liveassistant.util.SpUtil
import com.tencent.qgame.component.db.EntityManagerFactory
import app.media.SystemTimeUtil

object DanmakuBusiness : com.tencent.qgame.component.danmaku.business.IDanmakuBusiness {

    private val config = DanmakuConfig
    private const val TAG = "DanmakuBusiness"

    /**
     * Reads and writes use the same preference file name, so keys stored through setString can be
     * read back through getString.
     */
    override fun getString(key: String, defValue: String): String {
        return SpUtil.getString("sp_name_common", key, defValue)
    }

    override fun setString(key: String, value: String) {
        SpUtil.putString("sp_name_common", key, value)
    }

    override fun getWnsConnectTime(): Long {
        return SystemTimeUtil.getWnsConnectTime()
    }

    override fun isLoggedIn(): Boolean {
        return AccountUtil.isLoggedIn()
    }

    override fun getUid(): Long {
        return AccountUtil.getUid()
    }

    override fun getLoginType(): Int {
        return AccountUtil.getLoginType()
    }

    /**
     * Environment 0 selects the secure wss endpoint; any other value from ServerSwitchManager
     * selects the plain ws endpoint.
     */
    override fun getWebSocketUrl(): String {
        return if (ServerSwitchManager.getServerEnv() == 0) {
            "wss://danmaku-stream.example/sub"
        } else {
            "ws://danmaku-stream-dev.example/sub"
        }
    }

    override fun getNetworkType(): Int {
        return 0
    }

    /**
     * Whatever featureId is passed, the result is the websocket flag from the gray feature config.
     */
    override fun getFeatureEnabled(featureId: Int): Any? {
        return GrayFeaturesManager.getInstance().featuresConfig.isOpenWebsocket
    }

    override fun getMemoryCache(): LruCache<String, Any>? {
        return LiveAssistantApplication.memoryCache
    }

    override fun getEntityManagerFactory(): EntityManagerFactory {
        return LiveAssistantApplication.getInstance().entityManagerFactory
    }

    override fun getMainHandler(): Handler {
        return LiveAssistantApplication.mainHandler
    }


    override fun getDanmakuConfig(): DanmakuConfig {
        return config
    }

    /**
     * Every index yields the same colour.
     */
    override fun getBarrageColor(index: Int): Int {
        return Color.parseColor("#FFE6B134")
    }

    override fun isBarrageDebug(): Boolean {
        return false
    }

    override fun reportConnect(connectResult: String, connectTime: String, connectErrorMsg: String) {
    }

    override fun getExtraParams(): String {
        return ""
    }
}
