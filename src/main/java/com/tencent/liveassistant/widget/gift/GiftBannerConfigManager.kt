/*
 * Keeps two banner config tables, one fetched from the server and one loaded from the local
 * repository, and answers price lookups against whichever is active. The server table is active
 * whenever it has at least one item; otherwise the local table is used. The local table starts
 * empty and is filled on a background thread only after the server request fails or returns no
 * items, so lookups made before that job finishes see an empty table.
 */
package com.tencent.liveassistant.widget.gift

import com.tencent.liveassistant.data.repository.GiftBannerRepositoryImpl
import com.tencent.liveassistant.network.GetBannerConfigList
import com.tencent.liveassistant.widget.jallera.GiftComboList as BannerConfigInfo
import com.tencent.liveassistant.widget.jallera.GiftComboItem as BannerConfigItem
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.media.LiveLog
import app.util.thread.BackgroundExecutor

/**
 * 礼物连击横幅相关配置获取和管理
 */
object GiftBannerConfigManager {
    private var TAG : String = "JalleRaConfigManager"

    // 云端批量礼物配置
    private var mBannerConfigInfo: BannerConfigInfo = BannerConfigInfo()
    // 本地连击配置表
    private var mLocalConfigInfo: BannerConfigInfo = BannerConfigInfo()

    /**
     * Starts the server request and returns its subscription, which the caller must dispose; both
     * the success and the error path can trigger the local fallback load.
     */
    fun initBannerConfig() : Disposable {
        return GetBannerConfigList().execute().subscribe(
                Consumer { respInfo ->
                    LiveLog.debug(TAG, "initBannerConfig success")
                    mBannerConfigInfo = respInfo
                    // A server table with no items counts as absent, so the local table is loaded
                    // as a fallback.
                    if (mBannerConfigInfo?.items==null || mBannerConfigInfo?.items?.size == 0) {
                        lazyInitLocalBannerConfig()
                    }
                },
                Consumer { error ->
                    error?.let {
                        LiveLog.debug(TAG, error.toString())
                    }
                    lazyInitLocalBannerConfig()
                })
    }

    /**
     * Returns false only when the price reaches the active table's total; for example, with a
     * total of 100, a price of 150 gives false and a price of 99 gives true.
     */
    fun needFilterBannerInfo(price: Int) : Boolean {
        var need = true
        if (mBannerConfigInfo?.items==null || mBannerConfigInfo?.items?.size == 0) {
            if (price >= mLocalConfigInfo.total) {
                need = false
            }
        } else {
            if (price >= mBannerConfigInfo.total) {
                need = false
            }
        }
        return need
    }

    fun getBannerConfigInfo(price : Int) : BannerConfigItem?{
        var target : BannerConfigItem? = null
        // Items are scanned in list order and the first one passing the test wins; null means that
        // no item passed or that the active table is empty.
        if (mBannerConfigInfo?.items == null || mBannerConfigInfo?.items?.size == 0) {
            if (mLocalConfigInfo.items?.size ?:0 > 0) {
                for (item in mLocalConfigInfo.items) {
                    if (!(price >= item.giftId && (item.total <= 0 || item.total > price))) {
                        target = item
                        break
                    }
                }
            }
        } else {
            for (item in mBannerConfigInfo.items) {
                if (!(price >= item.giftId && (item.total <= 0 || item.total > price))) {
                    target = item
                    break
                }
            }
        }
        return target
    }

    // 作为批量配置的备选配置表
    private fun lazyInitLocalBannerConfig() {
        // Loads only while the local table is still empty, so later failures do not reload a table
        // that already has items.
        if (mLocalConfigInfo?.items == null || mLocalConfigInfo?.items?.size == 0) {
            BackgroundExecutor.execute(object : Runnable {

                override fun run() {
                    mLocalConfigInfo = GiftBannerRepositoryImpl.getInstance().getLocalBannerConfig()
                }
            })
        }
    }
}
