/*
 * Sets or clears full-screen window flags and system UI bits, tests a window's 0x400 flag bit, and
 * measures how much of a view lies inside a screen rectangle. Both flag setters read
 * hideNavigation, so listed device models get fewer flags, and findActivity lets the Context
 * overload reach a window.
 */
package com.tencent.qgame.presentation.widget.immersive

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.util.SinkLogger

/**
 * Computed once on first read; true only when Build.MODEL is a key mapped to true, false for other
 * or null models.
 */
val hideNavigation by lazy {
    /**
     * devices hide navigation
     */
    val devices: Map<String, Boolean> = mapOf("DUK-TL30" to true)
    Build.MODEL?.let { devices[it] == true } ?: false
}

/**
 * @param rect 某一范围
 * @return [Boolean]
 */
fun View.fullVisibleScale(rect: Rect): Boolean = getVisibleScaleInRect(rect) > .95

/**
 * @param origin 某一范围
 * @return [Float]
 */
fun View.getVisibleScaleInRect(origin: Rect): Float {
    // Copied because intersect overwrites it with the overlap; the view's bounds below are screen
    // coordinates, so origin must be too.
    val parent = Rect(origin)
    SinkLogger.log("getVisibleScaleInRect", "parent:$parent")
    val viewPosition = IntArray(2)
    getLocationOnScreen(viewPosition)
    val child = Rect(
        viewPosition[0],
        viewPosition[1],
        viewPosition[0] + width,
        viewPosition[1] + height
    )
    SinkLogger.log("getVisibleScaleInRect", "child:$child")
    // The +1 keeps the ratio finite for a zero-size view; a 100x100 view fully inside gives
    // 10000/10001, just above the .95 used by fullVisibleScale.
    return if (parent.intersect(child)) {
        (parent.width() * parent.height()) * 1f / ((child.width() * child.height()) + 1)
    } else {
        0f
    }
}

fun hideNavigationBar(activity: Activity) {
    SinkLogger.log("ViewUtil", "hideNavigationBar")
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || activity.isFinishing || hideNavigation) return
    // Bits are ORed in, so visibility flags already set are kept.
    activity.window.decorView.systemUiVisibility =
        activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

fun setWindowFullScreen(isFullScreen: Boolean, window: Window) {
    if (isFullScreen) {
        // On hideNavigation devices only FLAG_FULLSCREEN is added and system UI visibility is left
        // alone.
        window.addFlags(if (hideNavigation) WindowManager.LayoutParams.FLAG_FULLSCREEN else WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !hideNavigation) {
            // Replaces the whole visibility value rather than ORing into it.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Removes only the listed bits and keeps any others.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE).inv()
        }
    }
}

/**
 * A context with no Activity behind it yields null, which never equals 0x400, so the result is
 * false.
 */
fun isWindowFullScreen(context: Context): Boolean =
    0x400 == findActivity(context)?.window?.attributes?.flags?.and(0x400)

fun isWindowFullScreen(window: Window): Boolean =
    0x400 == (window.attributes.flags and 0x400)

/**
 * Unwraps ContextWrapper base contexts until an Activity is found; any other context gives null.
 */
fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}
