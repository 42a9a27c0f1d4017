/*
 * Extension helpers that convert between dp and pixels using the display density, and that test
 * the current screen orientation.
 */
package app.util.dimen

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

fun Context.dp2px(dpFl: Float): Float {
    val scale: Float = resources.displayMetrics.density
    return dpFl * scale
}

fun Context.dp2pxInt(dpFl: Float): Int {
    val scale: Float = resources.displayMetrics.density
    // Adds 0.5 before truncating so positive values round to nearest: at density 2.75, 10dp is
    // 27.5 and becomes 28, not 27.
    return (dpFl * scale + 0.5f).toInt()
}

fun Context.px2dp(dpFl: Float): Float {
    val scale: Float = resources.displayMetrics.density
    return dpFl / scale
}

/**
 * 判断是否是竖屏
 */
fun Resources.isPort() = configuration.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT

val Configuration.isLand get() = orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
