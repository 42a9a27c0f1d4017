/*
 * A debug screen that feeds live danmaku for one anchor into four panels on a data-bound layout.
 * onCreate needs both the pid and anchor_id extras. With them, it gets a loader from the registry,
 * registers every panel as a listener and attaches a logging click binder to three of them.
 * Without them, it shows a toast and closes. onDestroy resets the loader.
 */
package com.tencent.qgame.component.danmaku.business.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.danmaku.binding.layouts.AppHolder
import com.tencent.qgame.component.danmaku.business.R
import app.danmaku.binding.layouts.views.ActivityDanmakuTestBinding
import app.danmaku.loader.DanmakuLoaderRegistry
import app.danmaku.loader.DanmakuLoader as IDanmakuLoader
import danmaku.text.model.DanmakuModel
import danmaku.text.listener.DanmakuViewBinder
import app.util.SinkLogger

/**
 * 弹幕调试工具
 *
 */
class DanmakuTestActivity : Activity() {
    private lateinit var mViewBinding: ActivityDanmakuTestBinding

    /**
     * This default is overwritten in onCreate only when both extras are present.
     */
    var mPid: String = "1702064_1558679006"

    var mAnchorId: Long = 1702064
    /**
     * Stays null when either extra is missing, so the reset in onDestroy is skipped.
     */
    var mLoader: IDanmakuLoader? = null

    var testClick: DanmakuViewBinder = ClickListener()

    override fun onBackPressed() {
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.activity_danmaku_test,
                null,
                false
        )

        setContentView(mViewBinding.root)

        if (intent.hasExtra("pid") && intent.hasExtra("anchor_id")) {
            // Falls back to 0 if the extra is absent or is not a long.
            mAnchorId = intent.getLongExtra("anchor_id", 0)
            mPid = intent.getStringExtra("pid")

            mLoader = DanmakuLoaderRegistry.getInstance().getOrCreateLoader(
                    mAnchorId, mPid, 2048
            )
            mLoader?.addListener(mViewBinding.danmakuPanel)
            mLoader?.addListener(mViewBinding.danmakuPanelBeauty)
            mLoader?.addListener(mViewBinding.danmakuPanelWidget)
            mLoader?.addListener(mViewBinding.danmakuPanelSingle)
            mLoader?.switchProcessors(null, null)
            mViewBinding.danmakuPanel.setDanmakuClickListener(testClick)
            mViewBinding.danmakuPanelBeauty.setDanmakuClickListener(testClick)
            mViewBinding.danmakuPanelWidget.setDanmakuClickListener(testClick)
        } else {
            Toast.makeText(AppHolder.application, "pid 不为空 ${intent.hasExtra("pid")} ，anchor_id 不为空 ${intent.hasExtra("anchor_id")}", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the loader obtained in onCreate when the screen is destroyed.
        mLoader?.reset()
    }

    /**
     * Both overloads only log the tag and the model, so taps show up in the log and do nothing
     * else.
     */
    class ClickListener : DanmakuViewBinder {
        override fun bindView(view: View, tag: Any, danmakuData: DanmakuModel) {
            SinkLogger.d("DanmakuTestActivity", "onDanmakuClick tag = $tag, danmakuData = $danmakuData")
        }

        override fun bindView(view: View, tag: Any, danmakuData: DanmakuModel, data: Any) {
            SinkLogger.d("DanmakuTestActivity", "onDanmakuClick tag = $tag, danmakuData = $danmakuData")
        }
    }
}
