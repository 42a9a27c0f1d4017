/*
 * Holds nullable start and end solid and stroke values as strings, stroke width, corners,
 * extensionRUrl and padding.
 */
package app.danmaku.span

import android.graphics.Rect

data class ComposedShapeBgSpanDrawData(
    val solidStart: String?,
    val solidEnd: String?,
    val strokeStart: String?,
    val strokeEnd: String?,
    val strokeWidth: Int?,
    val corners: Int?,
    val extensionRUrl: String?,
    val paddingRect: Rect?
)
