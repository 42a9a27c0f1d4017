/*
 * Shows the sticker panel and turns its close callback into the activity result: true gives
 * RESULT_OK, false gives RESULT_CANCELED, and either way the activity finishes.
 */
package com.tencent.liveassistant.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.tencent.liveassistant.R
import com.tencent.liveassistant.databinding.ActivityLiveStickerBinding

class LiveStickerActivity : BaseActivity() {
    private val mHandler = StickerHandler()

    private lateinit var mViewBinding: ActivityLiveStickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_live_sticker, null, false)
        setContentView(mViewBinding.root)
        mViewBinding.stickerPanel.setOnCloseListener {
            if(it){
                setResult(Activity.RESULT_OK)
            }else{
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
        }
        mViewBinding.stickerPanel.loadSticker()
        // Posting delays the QA popup until the current main-thread message, which includes this
        // onCreate, has returned, so it is not shown while the layout is still being set up.
        mHandler.post {
            mViewBinding.stickerPanel.firstShowQAPop()
        }
    }

    companion object {
        const val TAG = "LiveStickerActivity"
    }
}
