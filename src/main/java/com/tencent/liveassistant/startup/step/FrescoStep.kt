/*
 * Startup step that initializes Fresco and the custom drawee view with one shared DraweeConfig,
 * then schedules a disk cache clear on a background executor. CacheClearTask reads the last clear
 * time and the allowed gap from SharedPreferences and compares them with the current time from
 * SystemTimeUtil. It clears the disk caches only once the gap is reached, then records the new
 * time.
 */
package com.tencent.liveassistant.startup.step

import android.content.Context
import com.facebook.drawee.backends.pipeline.DraweeConfig
import com.facebook.imagepipeline.core.ImagePipeline
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier
import com.tencent.jaltalor.presentation.widget.fresco.pipeline.ImagePipelineConfigProvider
import app.media.LiveLog
import app.media.SystemTimeUtil
import app.util.thread.BackgroundExecutor

class FrescoStep() : Step() {
    companion object {
        const val CACHE_CONFIG_FILE = "fresco_cache_config_file"
        const val LAST_CLEAR_TIME = "last_clear_time"
        const val CACHE_TIME = "cache_time"
    }

    override fun doStep(): Boolean {
        val application = LiveAssistantApplication.getInstance()
        val context = application.applicationContext

        // The same builderFactory goes to Fresco and to the controller builder supplier, so both
        // share one DraweeConfig.
        val builderFactory = DraweeConfig.newBuilder().build()
        Fresco.initialize(
            context,
            ImagePipelineConfigProvider.getOrCreateConfig(context),
            builderFactory
        )
        // 设置新控制组件，以便于控制加载请求
        QGameDraweeView.initialize(PipelineDraweeControllerBuilderSupplier(context, builderFactory))

        // Must follow Fresco.initialize, since the pipeline exists only after initialization.
        val imagePipeline = Fresco.getImagePipeline()
        BackgroundExecutor.execute(CacheClearTask(context, imagePipeline))

        return true
    }

    private class CacheClearTask(private val context: Context, private val imagePipeline: ImagePipeline) : Runnable {
        override fun run() {
            val sp = context.getSharedPreferences(CACHE_CONFIG_FILE, Context.MODE_PRIVATE)
            // A missing entry yields 0, so on first run the gap equals nowTime.
            val lastClearTime = sp.getLong(LAST_CLEAR_TIME, 0)
            val nowTime = SystemTimeUtil.getWnsConnectTime()
            LiveLog.debug(TAG, "try to clear Fresco cache, gapTime=${nowTime - lastClearTime}")
            val cacheTime = sp.getLong(CACHE_TIME, 86400L)
            LiveLog.debug(TAG, "fresco cache time=$cacheTime")
            // Example: lastClearTime 10000, nowTime 90000 and cacheTime 86400 give a gap of 80000,
            // below 86400, so nothing is cleared.
            if (nowTime - lastClearTime >= cacheTime) {
                LiveLog.debug(TAG, "begin to clear Fresco cache")
                imagePipeline.clearDiskCaches()
                // The timestamp is saved only after clearDiskCaches returns; apply writes it
                // asynchronously.
                sp.edit().putLong(LAST_CLEAR_TIME, nowTime).apply()
            }
        }
    }
}
