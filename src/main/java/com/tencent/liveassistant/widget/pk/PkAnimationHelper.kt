/*
 * Works out a PK zone in the container and animates two video views into or out of it through
 * their layout params. getZone sizes the zone from the container. animateIn and animateOut run one
 * 300 ms ValueAnimator that moves the anchor view frame by frame while the guest's alpha follows
 * the same fraction. Each hands the zone to the listener when the animation ends. place only takes
 * effect in a parent whose children have MarginLayoutParams.
 */
package com.tencent.liveassistant.widget.pk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.tencent.liveassistant.config.PkManager

/**
 * 1v1 PK 画面动画：进入时本方画面缩到PK区域左半边、对方画面占右半边；退出时本方画面恢复全屏
 */
object PkAnimationHelper {

    private const val DURATION_MS = 300L

    interface AnimationListener {
        fun onAnimationEnd(zoneProperties: EgameVideoView.ZoneProperties)
    }

    /**
     * PK区域：宽高比为 PkManager.getVideoZoneRatio；竖屏时占满宽度、位于上方，横屏时占满高度、水平居中
     */
    fun getZone(pkContainer: ViewGroup, isLand: Boolean): EgameVideoView.ZoneProperties {
        val metrics = pkContainer.resources.displayMetrics
        // Before the container is laid out its size is 0, so the screen size is used instead.
        val parentWidth = (if (pkContainer.width > 0) pkContainer.width else metrics.widthPixels).toFloat()
        val parentHeight = (if (pkContainer.height > 0) pkContainer.height else metrics.heightPixels).toFloat()
        val ratio = PkManager.getVideoZoneRatio(isLand, false)
        return if (isLand) {
            val width = Math.min(parentWidth, parentHeight * ratio)
            // Landscape example with a ratio of 1.5 in 1920 by 1080: width is min(1920, 1620) =
            // 1620, left is (1920 − 1620) / 2 = 150 and top is 0.
            EgameVideoView.ZoneProperties(parentWidth, parentHeight, width, parentHeight, (parentWidth - width) / 2, 0f)
        } else {
            val height = Math.min(parentHeight, parentWidth / ratio)
            // Portrait example with a ratio of 1.5 in 1080 by 1920: height is min(1920, 720) = 720
            // at full width, and top is 1920 / 6 = 320.
            EgameVideoView.ZoneProperties(parentWidth, parentHeight, parentWidth, height, 0f, parentHeight / 6)
        }
    }

    fun animateIn(pkContainer: ViewGroup, anchorVideo: View, guestVideo: View, isLand: Boolean, listener: AnimationListener?) {
        val zone = getZone(pkContainer, isLand)
        val half = zone.width / 2
        guestVideo.visibility = View.VISIBLE
        // The guest is put in its final place at once, and only its alpha animates.
        place(guestVideo, half.toInt(), zone.height.toInt(), (zone.left + half).toInt(), zone.top.toInt())
        guestVideo.alpha = 0f
        // 本方画面从全屏缩到左半边，对方画面同时淡入
        animate(anchorVideo, zone.parentWidth, zone.parentHeight, 0f, 0f, half, zone.height, zone.left, zone.top) { fraction ->
            guestVideo.alpha = fraction
        }.also {
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onAnimationEnd(zone)
                }
            })
            it.start()
        }
    }

    fun animateOut(pkContainer: ViewGroup, anchorVideo: View, guestVideo: View, isLand: Boolean, listener: AnimationListener?) {
        val zone = getZone(pkContainer, isLand)
        animate(anchorVideo, zone.width / 2, zone.height, zone.left, zone.top, zone.parentWidth, zone.parentHeight, 0f, 0f) { fraction ->
            guestVideo.alpha = 1 - fraction
        }.also {
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // After the last frame the anchor gets MATCH_PARENT instead of the fixed pixel
                    // size, so it follows later changes of the container's size. The guest's
                    // visibility is left as it is, and only its alpha has gone to 0.
                    place(anchorVideo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0)
                    listener?.onAnimationEnd(zone)
                }
            })
            it.start()
        }
    }

    private fun animate(view: View, fromW: Float, fromH: Float, fromL: Float, fromT: Float,
                        toW: Float, toH: Float, toL: Float, toT: Float, onFraction: (Float) -> Unit): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = DURATION_MS
        animator.addUpdateListener {
            val f = it.animatedValue as Float
            // Each frame sets size and margins to from + (to − from) · f. Shrinking a width from
            // 1080 to 540 gives 810 at f 0.5. f follows the animator's default easing, not plain
            // elapsed time.
            place(view, (fromW + (toW - fromW) * f).toInt(), (fromH + (toH - fromH) * f).toInt(),
                    (fromL + (toL - fromL) * f).toInt(), (fromT + (toT - fromT) * f).toInt())
            onFraction(f)
        }
        return animator
    }

    /**
     * 在PK容器中设置画面的大小和位置
     */
    fun place(view: View, width: Int, height: Int, left: Int, top: Int) {
        val params = view.layoutParams
        // A view whose params are not MarginLayoutParams is left untouched.
        if (params is ViewGroup.MarginLayoutParams) {
            params.width = width
            params.height = height
            params.leftMargin = left
            params.topMargin = top
            view.layoutParams = params
        }
    }
}
