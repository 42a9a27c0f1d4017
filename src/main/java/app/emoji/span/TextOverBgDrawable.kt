/*
 * Paints a bold text label over a background drawable and otherwise behaves as that background.
 * Callers set textColor, textSize and leftPadding, then call applyStyle, which loads them into the
 * paint and adopts the background's bounds. draw paints the background first, then the text. Most
 * other Drawable calls go to the background, and as its callback the wrapper relays the
 * background's redraws and scheduling to its own host.
 */
package app.emoji.span

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.graphics.drawable.DrawableCompat

import app.danmaku.binding.layouts.AppHolder
import app.util.DensityUtil

class TextOverBgDrawable(private val bgDrawable: Drawable, private val text: CharSequence) :
    Drawable(), Drawable.Callback {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Text start in pixels. Any value not above 0.1, including 0 and NaN, makes draw centre the
     * text instead.
     */
    var leftPadding: Float = 0f
    /**
     * Takes effect only when applyStyle runs; textSize is in sp and is converted to pixels there.
     */
    var textColor: Int = DEFAULT_TEXT_COLOR
    var textSize: Float = DEFAULT_TEXT_SIZE

    init {
        bgDrawable.callback = this
    }

    fun applyStyle(): TextOverBgDrawable {
        paint.isFakeBoldText = true
        paint.color = textColor
        paint.textSize = DensityUtil.sp2px(AppHolder.application.applicationContext, textSize)
        // Assigning bounds copies the background's rectangle into this drawable, and
        // onBoundsChange then hands the same values back to bgDrawable.
        bounds = bgDrawable.bounds
        return this
    }

    override fun draw(canvas: Canvas) {
        bgDrawable.draw(canvas)
        var width = leftPadding
        if (!(width > 0.1f)) {
            // Centring treats every character as textSize wide. For example, width 200 and 4
            // characters at 42px give (200 - 168) / 2 = 16.
            width = (bounds.width() - text.length * paint.textSize) / 2
        }
        // Centres the glyph box vertically. For example, height 60, ascent -38 and descent 10 give
        // 30 + 14 = 44, so the glyphs span 6 to 54.
        val baseline = bounds.height() / 2 - (paint.descent() + paint.ascent()) / 2

        if (!TextUtils.isEmpty(text)) {
            canvas.drawText(text, 0, text.length, width, baseline, paint)
        }
    }

    /**
     * Most overrides below pass the call to bgDrawable, so size, padding, state, level, tint,
     * alpha and filters are the background's. setAlpha and setColorFilter leave the text paint
     * unchanged.
     */
    override fun getChangingConfigurations(): Int {
        return bgDrawable.changingConfigurations
    }

    override fun getCurrent(): Drawable {
        return bgDrawable.current
    }

    override fun getIntrinsicHeight(): Int {
        return bgDrawable.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return bgDrawable.intrinsicWidth
    }

    override fun getMinimumHeight(): Int {
        return bgDrawable.minimumHeight
    }

    override fun getMinimumWidth(): Int {
        return bgDrawable.minimumWidth
    }

    override fun getOpacity(): Int {
        return bgDrawable.opacity
    }

    override fun getPadding(padding: Rect): Boolean {
        return bgDrawable.getPadding(padding)
    }

    override fun getState(): IntArray {
        return bgDrawable.state
    }

    override fun getTransparentRegion(): Region? {
        return bgDrawable.transparentRegion
    }

    /**
     * Any redraw the background reports, whichever drawable passes it, becomes a redraw of this
     * wrapper.
     */
    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun isAutoMirrored(): Boolean {
        return DrawableCompat.isAutoMirrored(bgDrawable)
    }

    override fun isStateful(): Boolean {
        return bgDrawable.isStateful
    }

    override fun jumpToCurrentState() {
        DrawableCompat.jumpToCurrentState(bgDrawable)
    }

    override fun onBoundsChange(bounds: Rect) {
        bgDrawable.setBounds(bounds)
    }

    override fun onLevelChange(level: Int): Boolean {
        return bgDrawable.setLevel(level)
    }

    /**
     * The background's animation frames are scheduled through this drawable's own callback.
     */
    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun setAlpha(alpha: Int) {
        bgDrawable.alpha = alpha
    }

    override fun setAutoMirrored(mirrored: Boolean) {
        DrawableCompat.setAutoMirrored(bgDrawable, mirrored)
    }

    override fun setChangingConfigurations(configs: Int) {
        bgDrawable.changingConfigurations = configs
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bgDrawable.setColorFilter(colorFilter)
    }

    override fun setDither(dither: Boolean) {
        bgDrawable.setDither(dither)
    }

    override fun setFilterBitmap(filter: Boolean) {
        bgDrawable.setFilterBitmap(filter)
    }

    override fun setHotspot(x: Float, y: Float) {
        DrawableCompat.setHotspot(bgDrawable, x, y)
    }

    override fun setHotspotBounds(left: Int, top: Int, right: Int, bottom: Int) {
        DrawableCompat.setHotspotBounds(bgDrawable, left, top, right, bottom)
    }

    override fun setState(stateSet: IntArray): Boolean {
        return bgDrawable.setState(stateSet)
    }

    override fun setTint(tintColor: Int) {
        DrawableCompat.setTint(bgDrawable, tintColor)
    }

    override fun setTintList(tint: ColorStateList?) {
        DrawableCompat.setTintList(bgDrawable, tint)
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        return (super.setVisible(visible, restart) || bgDrawable.setVisible(visible, restart))
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }

    companion object {
        private const val DEFAULT_TEXT_COLOR = Color.WHITE
        private const val DEFAULT_TEXT_SIZE = 14.0f
    }
}
