/*
 * Startup step that initializes the log facade with a directory postfix chosen per process, then
 * routes SinkLogger through LogBridge.
 */
package com.tencent.liveassistant.startup.step

import com.tencent.liveassistant.util.AppEnvConstants
import app.media.LogBridge
import app.media.LogFacade
import app.util.SinkLogger
import app.util.NetworkUtils

/**
 * Log 模块初始化
 */
class XlogInitStep : Step() {
    override fun doStep(): Boolean {
        // 初始化LOG模块
        // xlog 加载
        val processName = NetworkUtils.getProcessName(context)
        // The main process uses an empty postfix; other processes use the text after the first
        // colon in their name.
        if (NetworkUtils.isMainProcess(context)) {
            val processDirPostfix = ""

            LogFacade.init(
                false,
                0,
                AppEnvConstants.XLOG_DIR,
                AppEnvConstants.XLOG_INTERNAL_DIR,
                processDirPostfix
            )
        } else {
            // For example app:web gives web; with no colon, indexOf returns -1 and the whole name
            // is kept.
            var processDirPostfix = processName.substring(processName.indexOf(":") + 1)

            LogFacade.init(
                false,
                0,
                AppEnvConstants.XLOG_DIR,
                AppEnvConstants.XLOG_INTERNAL_DIR,
                processDirPostfix
            )
        }
        // 日志接口使用本地 Xlog 实现
        SinkLogger.setLogger(LogBridge())
        return true
    }
}
