/*
 * Stores weex switches and test-environment values in SharedPreferences through
 * PreferenceDelegate-backed properties, with top-level functions for reading and writing them.
 * Each top-level function creates a new WeexSwitchConfig, so every call reads or writes the stored
 * preference and no instance is cached between calls. The switches and the fast id are kept in one
 * preference file, and the rtx/token pair in a second one.
 */
@file:JvmName("WeexSwitchUtilsKt")

package com.tencent.liveassistant.weex.settings

import app.preference.PreferenceDelegate
import com.tencent.liveassistant.LiveAssistantApplication

private const val SWITCH_SP_NAME = "weex_switch_sp"
private const val ENABLE_KEY = "switch_enable"
private const val CACHE_ENABLE_KEY = "cache_switch_enable"
private const val DEBUG_VIEW_KEY = "debug_view_show"
private const val ALLOW_CHANGE_ENV_KEY = "allow_change_weex_env"
private const val TEST_ENV_FAST_ID_KEY = "test_env_fast_id"

/**
 * 内部测试选择测试环境
 */
private const val WEB_SWITCH_SP_NAME = "web_weex_switch_sp"
private const val TEST_ENV_FAST_RTX_KEY = "test_env_fast_rtx"
private const val TEST_ENV_FAST_RTX_TOKEN_KEY = "test_env_fast_rtx_token"

/**
 * Each delegate is given the application context, a file name, a key, a mode argument and a
 * default value, which comes last. The weex, cache and debug-view switches default to on, the
 * test-environment switch defaults to off, and the fast id defaults to "107".
 */
class WeexSwitchConfig {
    /**
     * 是否允许weex，true表示可以使用weex
     */
    private val allowWeexPref = PreferenceDelegate(
            LiveAssistantApplication.getInstance(), SWITCH_SP_NAME, ENABLE_KEY, 0, true)
    /**
     * 是否允许weex的webCache使用，true表示可以使用缓存
     */
    private val allowWeexCachePref = PreferenceDelegate(
            LiveAssistantApplication.getInstance(), SWITCH_SP_NAME, CACHE_ENABLE_KEY, 0, true)
    /**
     * 是否显示weex调试信息，true表示显示
     */
    private val showDebugViewPref = PreferenceDelegate(
            LiveAssistantApplication.getInstance(), SWITCH_SP_NAME, DEBUG_VIEW_KEY, 0, true)

    /**
     * 是否 允许选择weex测试环境
     */
    private val allowTestEnvPref = PreferenceDelegate(
            LiveAssistantApplication.getInstance(), SWITCH_SP_NAME, ALLOW_CHANGE_ENV_KEY, 0, false)
    /**
     * 选择weex测试环境时，测试环境的FastId
     */
    private val testEnvFstIdPref = PreferenceDelegate(
            LiveAssistantApplication.getInstance(), SWITCH_SP_NAME, TEST_ENV_FAST_ID_KEY, 0, "107")
    /**
     * 用于内部测试选择测试环境
     */
    private val testFstRtxPref = PreferenceDelegate(
            LiveAssistantApplication.getInstance(), WEB_SWITCH_SP_NAME, TEST_ENV_FAST_RTX_KEY, 0, "")
    private val testFstRtxTokenPref = PreferenceDelegate(
            LiveAssistantApplication.getInstance(), WEB_SWITCH_SP_NAME, TEST_ENV_FAST_RTX_TOKEN_KEY, 0, "")

    var allowWeex by allowWeexPref
    var allowWeexCache by allowWeexCachePref
    var showDebugView by showDebugViewPref
    var allowTestEnv by allowTestEnvPref

    var testEnvFstId by testEnvFstIdPref
    var testFstRtx by testFstRtxPref
    var testFstRtxToken by testFstRtxTokenPref

    /**
     * Each toggle reads the stored value and writes back its negation.
     */
    fun toggleAllowTestEnv() {
        allowTestEnv = !allowTestEnv
    }

    fun toggleAllowWeexCache() {
        allowWeexCache = !allowWeexCache
    }

    fun toggleShowDebugView() {
        showDebugView = !showDebugView
    }

    fun toggleAllowWeex() {
        allowWeex = !allowWeex
    }

    /**
     * The new id is written straight to preferences, and later calls to getTestEnvFstId return it.
     */
    fun updateTestEnvFstId(fastId: String) {
        testEnvFstId = fastId
    }
}

/**
 * weex测试环境开关
 */
fun isAllowTestEnv() = WeexSwitchConfig().allowTestEnv

/*
 * 是否 允许输出调试信息
 */
fun isShowDebugView() = WeexSwitchConfig().showDebugView

/**
 * 是否 允许使用缓存
 */
fun isAllowWeexCache() = WeexSwitchConfig().allowWeexCache

/**
 * 是否 允许启动 weex 模块
 */
fun isAllowWeex() = WeexSwitchConfig().allowWeex

/**
 * 获取选择测试环境时，测试环境的 FastId
 */
fun getTestEnvFstId() = WeexSwitchConfig().testEnvFstId

/**
 * 获取根据 fastId 测试环境时,获得的 RTX 以及token
 */
fun getTestFstRtxPair(): Pair<String, String> {
    // Returns the pair as (rtx, token), both read from the second preference file.
    return with(WeexSwitchConfig()) {
        Pair(testFstRtx, testFstRtxToken)
    }
}

/**
 * Writes both values through one instance, in the same order that getTestFstRtxPair reads them.
 */
fun setTestFstRtx(rtx: String, token: String) {
    with(WeexSwitchConfig()) {
        testFstRtx = rtx
        testFstRtxToken = token
    }
}
