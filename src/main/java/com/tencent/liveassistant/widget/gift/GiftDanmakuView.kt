/*
 * Turns gift danmaku into gift banner data and hands it to a banner presenter that is registered
 * as a module of this scene component. addGiftDanmakus filters the incoming list. buildGiftDanmaku
 * looks up the cached extension and the gift record, derives the per-combo count and the unit
 * price, and picks a combo item from GiftBannerConfigManager by that price. The presenter then
 * receives the built data.
 */
package com.tencent.liveassistant.widget.gift

import android.app.Activity
import android.widget.FrameLayout
import gift.banner.GiftBannerData
import app.gift.combo.IGiftBanner
import lib.live.app.component.gift.combo.presenter.GiftBannerPresenter
import gift.scene.BaseSceneComponent
import app.danmaku.model.DanmakuExt
import app.danmaku.model.VideoDanmaku
import app.danmaku.medal.repository.GiftRepositoryImpl

/**
 * 礼物横幅场景组件
 */
class GiftDanmakuView constructor(activity: Activity, rootView: FrameLayout)
    : BaseSceneComponent() {
    private var mGiftBannerPresenter: IGiftBanner

    init {
        // The presenter is created here and added to modules, and it receives the component's
        // event observer and subscriber manager.
        mGiftBannerPresenter = GiftBannerPresenter(eventObserver, subscriberManager, activity, rootView, null)
        modules.add(mGiftBannerPresenter)
    }

    fun buildGiftDanmaku(videoDanmaku: VideoDanmaku): GiftBannerData? {
        val builder = GiftBannerData.newBuilder()
        // If either lookup yields null, the method returns null and the caller drops that danmaku.
        val danmakuExt = DanmakuExt.getCachedExt(videoDanmaku) ?: return null
        val gift = GiftRepositoryImpl.getInstance().getGift(danmakuExt.giftId) ?: return null
        val duration = gift.boundary
        val imageUrl = gift.imageUrl

        // The per-combo count uses integer division: giftNum 7 with comboNum 3 gives "2". With no
        // combo count, the full giftNum is shown.
        var num = danmakuExt.giftNum.toString()
        if (danmakuExt.comboNum > 0) {
            num = "" + danmakuExt.giftNum / danmakuExt.comboNum
        }
        // Unit price is truncated: giftCost 300 with comboNum 3 gives 100; without a combo count
        // the price is the cost.
        val price = (if (danmakuExt.comboNum > 0) danmakuExt.giftCost / danmakuExt.comboNum else danmakuExt.giftCost).toInt()
        // This is null when no config item matches, in which case the fallback values below are
        // used for duration and type.
        val comboItem = GiftBannerConfigManager.getBannerConfigInfo(price)

        builder
                .withSelfGift(false)
                .withNick(videoDanmaku.prefix)
                .withUid(videoDanmaku.time)
                .withContent(danmakuExt.giftName)
                .withComboId(danmakuExt.comboId)
                .withComboCount(danmakuExt.comboNum)
                .withComboTotal(danmakuExt.comboTotal)
                .withIcon(danmakuExt.faceUrl)
                .withGiftId(danmakuExt.giftId)
                .withFilterBanner(true)
                .withGiftImg(imageUrl)
                .withImageUrl(imageUrl)
                .withNum(num)
                .withPrice(price)//单价
                .withSendTime(videoDanmaku.startTime)
                .withDuration(comboItem?.giftId ?: 1000)// 连击超时时长
                .withType(comboItem?.price ?: 1)// 图片类型
                .withBoundary(duration)
                .withRainFlag(true)
                .withPayTypeCode(1)
        return builder.build()
    }

    fun addGiftDanmakus(danmakuList: List<VideoDanmaku>) {
        for (danmaku in danmakuList) {
            // Only danmaku whose width is 41, that have extras, and whose extras contain a giftId
            // key become banners; all others are skipped silently.
            if (danmaku.width == 41 && danmaku.extras != null) {
                if (danmaku.extras.containsKey("giftId")) {
                    //礼物
                    val bannerData: GiftBannerData? = buildGiftDanmaku(danmaku)
                    bannerData?.let {
                        mGiftBannerPresenter.addBannerData(it)
                    }
                }
            }
        }
    }

}
