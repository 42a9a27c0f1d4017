/*
 * Sends one GetGlobalConfigBatch request and only logs the outcome; the success value is ignored,
 * and a failure is logged and its stack trace printed.
 */
package com.tencent.liveassistant.config

import com.tencent.liveassistant.network.GetGlobalConfigBatch
import app.media.LiveLog

object GlobalConfigManager {

    fun initConfig(){
        val batch = GetGlobalConfigBatch()

        batch.execute().subscribe(
            {
                LiveLog.info("GlobalConfigManager","getGlobalConfigBatch success")
            },
            {
                LiveLog.info("GlobalConfigManager","getGlobalConfigBatch failed, error = $it")
                it.printStackTrace()
            })
    }

}
