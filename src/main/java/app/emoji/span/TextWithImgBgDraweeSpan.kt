/*
 * Renders a span inside a text line: a text label drawn over a background image that is loaded
 * from a URL. `onAttach` binds the span to a view and starts the image request. The loaded bitmap
 * is wrapped in a `TextOverBgDrawable` and swapped into a forwarding drawable that `getSize` and
 * `draw` read. `onDetach` schedules a deferred `release`, which a later `onAttach` cancels;
 * `release` disposes pending requests and frees the image reference. The span also acts as the
 * drawable callback, forwarding redraw and scheduling requests to the attached view.
 */
package app.emoji.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.span.BaseDynamicSpan
import app.util.DensityUtil
import app.util.DisposableManager
import app.util.SinkLogger
import com.facebook.common.references.CloseableReference
import com.facebook.drawable.base.DrawableWithCaches
import com.facebook.drawee.components.DeferredReleaser
import com.facebook.drawee.drawable.ForwardingDrawable
import com.facebook.imagepipeline.image.CloseableImage
import com.tencent.qgame.presentation.widget.fresco.binding.FrescoImageUtil
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlin.math.max

class TextWithImgBgDraweeSpan : BaseDynamicSpan(), DeferredReleaser.Releasable,
    Drawable.Callback {
    companion object {
        const val TAG = "TextWithImgBgDraweeSpan"
        const val ALIGN_BOTTOM = 0
        const val ALIGN_BASELINE = ALIGN_BOTTOM + 1
        const val ALIGN_CENTER = ALIGN_BASELINE + 1
    }

    private var isAttached = false

    private var attachedView: View? = null
    /**
     * Target size in pixels, set by `setBounds` and by `createDrawable`; `getSize` reports at
     * least `draweeWidth`.
     */
    var draweeWidth = 0
    var draweeHeight = 0
    private var height = 0
    private var width = 0
    /**
     * Cached by `getSize` and read by `draw`, so layout must measure before drawing; while it is
     * null, both treat its edges as 0.
     */
    private var bounds: Rect? = null
    /**
     * Given in dp and converted to pixels in `createDrawable`.
     */
    var textLeftPadding = 0f
    private var alignment = ALIGN_CENTER
    private var textContent = ""
    var textContentColor: Int = Color.WHITE
    var textContentSize = 12f

    private var backgroundUrl = ""
    private var backgroundDrawable: Drawable? = null
    private var backgroundRef: CloseableReference<CloseableImage>? = null

    private val subscriptions = CompositeDisposable()

    /**
     * Starts as a transparent 20 by 10 placeholder until the background image arrives and replaces
     * the current drawable.
     */
    private val actualDrawable: ForwardingDrawable = ForwardingDrawable(createEmptyDrawable(20, 10))

    private var deferredReleaser = DeferredReleaser.getInstance()

    init {
        DisposableManager.instance.add(subscriptions)
    }

    private fun submitRequest() {
        // A result that arrives after `release`, or while no URL is set, is closed at once so its
        // image reference is not held.
        val disposable = FrescoImageUtil.getBitmapObservable(backgroundUrl).subscribe(Consumer {
            // the background drawable is swapped in on the main thread
            AppHolder.danmakuBusiness.getMainHandler().post(Runnable {
                // This runs later on the main thread, so it only applies the image when a
                // background URL is set and the span has not been released.
                if (backgroundUrl.length > 0 && isAttached) {
                    // The old reference is closed only after the new drawable is in place, so the
                    // bitmap being shown stays valid until it is replaced.
                    val oldRef = backgroundRef
                    backgroundRef = it
                    backgroundDrawable = createDrawable(backgroundRef)
                    if (backgroundDrawable == null) {
                        SinkLogger.e(
                            TAG,
                            "get background sucess, but backgroundDrawable is null, backgroundRef is null: ${backgroundRef == null}"
                        )
                    }
                    backgroundDrawable?.let { actualDrawable.setCurrent(backgroundDrawable) }
                    CloseableReference.closeSafely(oldRef)
                } else {
                    CloseableReference.closeSafely(it)
                }
            })
        }, Consumer {
            SinkLogger.e(TAG, "get image failed," + backgroundUrl + it.message)
        })
        subscriptions.add(disposable)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val fm = paint.fontMetricsInt
        // vertically centers the drawable on the middle of the text line
        val transY = (y + y + fm.descent + fm.ascent) / 2 - (bounds?.bottom ?: 0) / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        // A failure while drawing is logged rather than thrown, so the rest of the text still
        // renders.
        runCatching {
            actualDrawable.draw(canvas)
        }.onFailure {
            SinkLogger.e(TAG, it.toString())
        }
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        return actualDrawable
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        bounds = actualDrawable.bounds
        if (fmi != null) {
            val fm: Paint.FontMetricsInt = paint.fontMetricsInt
            var fontHeight = fm.bottom - (fm.top)
            val drHeight = bounds?.bottom ?: 0 - (bounds?.top ?: 0)
            val centerY = drHeight / 2
            // Example: with bounds 0 to 40 and a font height of 16, centerY=20 and
            // halfFontHeight=4, so top and ascent become -24 and bottom and descent become 16.
            val halfFontHeight = fontHeight / 4
            val negativeHeight = centerY - halfFontHeight
            fmi.top = -(centerY + halfFontHeight)
            fmi.ascent = fmi.top
            fmi.bottom = negativeHeight
            fmi.descent = negativeHeight
        }
        // The width is the larger of the drawable's right edge and `draweeWidth`.
        return max(bounds?.right ?: 0, draweeWidth)
    }

    override fun invalidateDrawable(who: Drawable) {
        attachedView?.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
        // Converts the absolute uptime in `time` to a delay; a time 16 ms from now posts the
        // runnable 16 ms later.
        attachedView?.postDelayed(what, time - SystemClock.uptimeMillis())
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        attachedView?.removeCallbacks(what)
    }

    /**
     * Called by the deferred releaser after `onDetach` unless a new `onAttach` cancels it first.
     */
    override fun release() {
        isAttached = false
        attachedView = null
        subscriptions.clear()
        releaseDrawable(backgroundDrawable)
        backgroundDrawable = null
        CloseableReference.closeSafely(backgroundRef)
    }

    /**
     * Must run before `onAttach`, because `submitRequest` loads `backgroundUrl` and
     * `createDrawable` draws `textContent`.
     */
    fun generateSpan(bgUrl: String, text: String, align: Int): TextWithImgBgDraweeSpan {
        backgroundUrl = bgUrl
        textContent = text
        alignment = align
        return this
    }

    /**
     * Call it before the image arrives: `createDrawable` sizes the background from `draweeHeight`
     * and `draweeWidth`.
     */
    fun setBounds(width: Int, height: Int): TextWithImgBgDraweeSpan {
        if (height > 0) {
            draweeHeight = height
            var w = width
            if (w <= 0) {
                // Keeps the aspect ratio: if the current drawable reports 100 by 50 and the height
                // is 25, the width becomes 50.
                w = (drawable.intrinsicWidth * (1f * draweeHeight / drawable.intrinsicHeight)).toInt()
            }
            draweeWidth = w
            actualDrawable.setBounds(0, 0, w, height)
        } else {
            // With no positive height, the span uses the current drawable's own size and leaves
            // `draweeWidth` and `draweeHeight` unchanged.
            actualDrawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        return this@TextWithImgBgDraweeSpan
    }

    private fun createEmptyDrawable(w: Int, h: Int): Drawable {
        val drawable = ColorDrawable(Color.TRANSPARENT)
        drawable.setBounds(0, 0, w, h)
        return drawable
    }

    /**
     * Returns null when the bitmap is missing, recycled or has zero height; `submitRequest` then
     * logs the failure and keeps the current drawable.
     */
    private fun createDrawable(closeableReference: CloseableReference<CloseableImage>?): Drawable? {
        val bmp = FrescoImageUtil.getBitmapFromResult(closeableReference)
        if (bmp != null && !bmp.isRecycled) {
            if (bmp.height > 0) {
                val drawable = BitmapDrawable(
                    attachedView?.context?.resources,
                    bmp
                )
                var foreground =
                    TextOverBgDrawable(drawable, textContent).apply {
                        textColor = textContentColor
                        textSize = textContentSize
                        leftPadding = DensityUtil.dpToPx(AppHolder.application.applicationContext, textLeftPadding).toFloat()
                    }.applyStyle()
                if (draweeHeight > 0) {
                    var w = draweeWidth
                    if (w <= 0) {
                        // The same ratio rule as `setBounds`, this time using the
                        // text-over-background drawable's intrinsic size.
                        w = (foreground.intrinsicWidth * (1f * draweeHeight / foreground.intrinsicHeight)).toInt()
                    }
                    draweeWidth = w
                    foreground.setBounds(0, 0, w, draweeHeight)
                } else {
                    foreground.setBounds(0, 0, foreground.intrinsicWidth, foreground.intrinsicHeight)
                }
                return foreground
            }
        }
        return null
    }

    override fun onAttach(view: View) {
        isAttached = true
        // Reattaching to the same view skips rebinding, but it still cancels a pending release and
        // requests the image again.
        if (attachedView !== view) {
            actualDrawable.callback = null
            if (attachedView != null) {
                // A second, different view is refused: debug builds throw, and other builds return
                // without cancelling the release or starting a request.
                if (AppHolder.danmakuBusiness.isBarrageDebug()) {
                    throw IllegalStateException("has been attached to view:$attachedView")
                }
                return
            }
            attachedView = view
            actualDrawable.callback = view
            val d = actualDrawable.current
            if (d is AnimatedDrawable2) {
                // An animated current drawable reports to this span, which forwards invalidation
                // and scheduling to `attachedView`.
                d.callback = this
            }
        }
        deferredReleaser.cancelDeferredRelease(this)
        submitRequest()
    }

    override fun onDetach() {
        // Repeated or unmatched detach calls are ignored, so a release is scheduled only while the
        // span is attached.
        if (!isAttached) {
            return
        }
        actualDrawable.callback = null
        attachedView = null
        deferredReleaser.scheduleDeferredRelease(this)
    }

    /**
     * Clears the callback, drops cached frames and stops a running animation, so the drawable
     * holds no view and does no further work.
     */
    private fun releaseDrawable(d: Drawable?) {
        d?.callback = null
        if (d is DrawableWithCaches) {
            d.dropCaches()
        }
        if (d is Animatable && (d as Animatable).isRunning) {
            (d as Animatable).stop()
        }
    }
}
