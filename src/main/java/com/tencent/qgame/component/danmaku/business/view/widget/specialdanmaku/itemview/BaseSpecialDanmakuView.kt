/*
 * A base view for a special danmaku that scrolls once across the screen, with a factory that picks
 * the subclass from the danmaku's flags. createView takes the first matching case and attaches the
 * start and end callbacks. shouldDisplay tests the same conditions for one subtype constant.
 * handleAnimatorPlay measures the view unconstrained and animates translationX from the screen
 * width to minus the view's width. It calls the start callback and shows the view when the
 * animation starts. It hides the view and calls the end callback when the animation ends or is
 * canceled.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.itemview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import app.danmaku.model.VideoDanmaku
import app.util.DeviceUtils
import app.util.GlTextureSizeUtil
import com.tencent.qgame.component.danmaku.business.view.SingleDanmaku
import com.tencent.jaltalor.component.danmaku.business.view.widget.specialdanmaku.HorizontalStyleSpecialDanmakuContainer
import com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.itemview.god.GodSpecialDanmakuView
import org.jetbrains.anko._RelativeLayout

open class BaseSpecialDanmakuView(context: Context) : _RelativeLayout(context) {

    companion object {

        const val SUBTYPE_NONE = 0 //默认，什么都不是

        const val SUBTYPE_GOD = 1 //天神
        const val SUBTYPE_HEADLINE = 2 //头条
        const val SUBTYPE_NOBLE_ENTER = 3 //高等级贵族专用进场特效
        const val SUBTYPE_SALE = 4 //sale推广类型


        @JvmStatic
        fun createView(context: Context, danmaku: VideoDanmaku, danmakuAnimStartAction: (BaseSpecialDanmakuView) -> Unit, danmakuAnimEndAction: (BaseSpecialDanmakuView) -> Unit): BaseSpecialDanmakuView? {
            // Order matters: a danmaku with isHltpOne and noble level 7 or more becomes the god
            // view even if isTtSource also holds.
            val specialDanmaku = when {
                danmaku.isHltpOne() && danmaku.getNobleLevel() >= 7 -> GodSpecialDanmakuView(context)//贵族超神
                danmaku.isTtSource() -> HeadLineSpecialDanmaku(context)//头条
                (danmaku.isHltpOne() && danmaku.getNobleLevel() < 7)
                        || danmaku.isShowTypeTwo() -> NobelSpecialDanmakuView(context)//贵族购买、续费、升级
                danmaku.isVideoType() -> NobleEnterRoomOrOpenDanmakuView(context)//高等级贵族进场、开通
                danmaku.isTypeForty() -> SaleSpecialDanmaku(context)//sale推广类型
                else -> null
            }
            specialDanmaku?.apply {
                this.danmakuAnimStartAction = danmakuAnimStartAction
                this.danmakuAnimEndAction = danmakuAnimEndAction
            }

            return specialDanmaku
        }

        @JvmStatic
        fun shouldDisplay(danmaku: VideoDanmaku, subType: Int): Boolean {
            // Unlike createView, each subtype is tested alone, and any unlisted subtype,
            // SUBTYPE_NONE included, falls to the noble purchase condition.
            return when (subType) {
                SUBTYPE_GOD -> danmaku.isHltpOne() && danmaku.getNobleLevel() >= 7
                SUBTYPE_HEADLINE -> danmaku.isTtSource()
                SUBTYPE_NOBLE_ENTER -> danmaku.isVideoType()
                SUBTYPE_SALE -> danmaku.isTypeForty()
                else -> (danmaku.isHltpOne() && danmaku.getNobleLevel() < 7) || danmaku.isShowTypeTwo()
            }
        }
    }

    /**
     * 动画开始，动画结束回调
     */
    var danmakuAnimStartAction: ((view: BaseSpecialDanmakuView) -> Unit)? = null
    var danmakuAnimEndAction: ((view: BaseSpecialDanmakuView) -> Unit)? = null

    var specialDanmakuSubType = SUBTYPE_NONE

    protected var danmakuAnimator: ObjectAnimator? = null

    var currentBallistics = 1


    open fun handleDanmakuAndPreAnimPlay(danmaku: VideoDanmaku, singleDanmakuUtil: SingleDanmaku?) {
        handleAnimatorPlay()
    }

    open fun handleAnimatorPlay() {
        // Resetting first drops any earlier animator and its listeners, so it cannot fire the end
        // callback during this run.
        resetAnimator()

        // UNSPECIFIED lets the view take its full content width, which sets how far it travels and
        // is checked against the texture limit.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val startTranslationX = DeviceUtils.getScreenWidth(context).toFloat()

        if (GlTextureSizeUtil.getMaxTextureSize() > 0 && measuredWidth < GlTextureSizeUtil.getMaxTextureSize()) {
            //在硬件加速下此view超过硬件可支持的尺寸会变成空白，先做这个参照
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        // This moves the view by its full width past the left, so a view laid out at x 0 ends
        // fully off screen.
        danmakuAnimator = ObjectAnimator.ofFloat(this, "translationX", startTranslationX, -measuredWidth.toFloat())
        danmakuAnimator?.duration = HorizontalStyleSpecialDanmakuContainer.getDanmakuPlayDuration()
        danmakuAnimator?.interpolator = LinearInterpolator()
        danmakuAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator?) {
                resetAnimator()
                visibility = View.GONE
                danmakuAnimEndAction?.invoke(this@BaseSpecialDanmakuView)
            }

            override fun onAnimationEnd(animation: Animator?) {
                resetAnimator()
                // A normal end also returns the view to no layer.
                setLayerType(View.LAYER_TYPE_NONE, null)
                visibility = View.GONE
                danmakuAnimEndAction?.invoke(this@BaseSpecialDanmakuView)
            }

            override fun onAnimationStart(animation: Animator?) {
                danmakuAnimStartAction?.invoke(this@BaseSpecialDanmakuView)
                visibility = View.VISIBLE
            }
        })
        danmakuAnimator?.start()
    }


    open fun recycleDanmakuView() {
        resetAnimator()
    }

    open fun resetAnimator() {
        // Listeners are removed before cancel, so this cancel does not reach onAnimationCancel or
        // the end callback.
        danmakuAnimator?.removeAllListeners()
        danmakuAnimator?.cancel()
        danmakuAnimator = null
    }

}
