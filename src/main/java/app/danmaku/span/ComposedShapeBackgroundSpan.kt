/*
 * Builds a view background from a fill, a border and an optional image on the right, then installs
 * it on the attached view. The fill and the border are each one color or a two-color left-to-right
 * gradient. The image is loaded through Fresco on each attach. Building happens in applyImage once
 * the load ends, or at once when there is no URL; it stacks the layers, wraps them in an inset
 * when padding is given, and sets the result as the view background. Detaching cancels the load
 * and schedules a deferred release, which drops every drawable; attaching again cancels that
 * release and rebuilds.
 */
package app.danmaku.span

import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.color.util.parseColor
import app.util.BitmapUtils
import app.util.SinkLogger
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.components.DeferredReleaser
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.tencent.qgame.presentation.widget.fresco.binding.FrescoImageUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.math.min

/**
 * 绘制背景：单色或双色渐变（左->右）填充，单色或双色渐变（左->右）描边，右侧可叠加一张表情图片
 */
class ComposedShapeBackgroundSpan(drawData: ComposedShapeBgSpanDrawData): ViewLifecycleSpan(),
    DeferredReleaser.Releasable,
    Drawable.Callback {
    companion object{
        const val TAG = "ComposedBackgroundSpan"
    }

    private var solidStartColor = -0x10000
    /**
     * Null keeps the fill a single color; when set, the fill is a gradient from solidStartColor to
     * this value.
     */
    private var solidEndColor: Int? = null
    private var strokeStartColor = -0x100
    /**
     * When set, the border is drawn by a separate gradient layer (strokeDrawable) instead of by
     * the fill's own stroke.
     */
    private var strokeEndColor: Int? = null
    private var strokeWidth = 1
    /**
     * One radius is used for the fill, the border layer and the right image.
     */
    private var corners: Float = 0F
    private var rightDrawable: RoundedBitmapDrawable? = null
    private var extensionRUrl: String? = null

    private var simpleBackDrawable: GradientDrawable? = null
    private var strokeDrawable: GradientDrawable? = null
    private var rootDrawable: Drawable? = null //root是包含了simpleBackDrawable,rightDrawable,strokeDrawable


    private var subscription: Disposable? = null

    /**
     * When non-null, the whole layer stack is wrapped in an InsetDrawable with these four insets.
     */
    private var paddingRect: Rect? = null

    private var deferredReleaser: DeferredReleaser = DeferredReleaser.getInstance()

    init {
        // The same default color as the field's initial value is passed to parseColor.
        drawData.solidStart?.let {
            solidStartColor = it.parseColor(-0x10000)
        }
        solidEndColor = drawData.solidEnd?.let {
            it.parseColor(-0x10000)
        }
        drawData.strokeStart?.let {
            strokeStartColor = it.parseColor(-0x100)
        }
        strokeEndColor = drawData.strokeEnd?.let {
            it.parseColor(-0x100)
        }
        strokeWidth = drawData.strokeWidth ?: 1
        corners = (drawData.corners ?: 0).toFloat()
        extensionRUrl = drawData.extensionRUrl
        paddingRect = drawData.paddingRect
    }

    /**
     * Clears the callback so the drawable stops invalidating the view, drops Fresco caches where
     * the drawable supports it, and stops any running animation.
     */
    private fun releaseDrawable(drawable: Drawable?) {
        drawable?.callback = null
        (drawable as? com.facebook.drawable.base.DrawableWithCaches)?.dropCaches()
        (drawable as? Animatable)?.run {
            if (isRunning) stop()
        }
    }

    /**
     * 删除图片
     *
     */
    private fun releaseBgDrawable() {
        releaseDrawable(strokeDrawable).also {
            strokeDrawable = null
        }
        releaseDrawable(simpleBackDrawable).also {
            simpleBackDrawable = null
        }
        releaseDrawable(rightDrawable).also {
            rightDrawable = null
        }
        releaseDrawable(rootDrawable).also {
            rootDrawable = null
        }
    }

    override fun release() {
        releaseBgDrawable()
    }

    override fun onAttach(view: View) {
        // Guards against attaching twice, which would start a second image request.
        if (isAttached) return
        isAttached = true
        attachedView = view
        // Cancels a release scheduled by an earlier detach before the drawables are rebuilt.
        deferredReleaser.cancelDeferredRelease(this)
        submitRequest()
    }

    override fun onDetach() {
        if (!isAttached) return
        isAttached = false
        attachedView = null
        // Disposing here keeps a late image from being applied to a span that is no longer
        // attached.
        subscription?.dispose()
        subscription = null
        deferredReleaser.scheduleDeferredRelease(this)
    }

    private fun submitRequest() {
        // A null or empty URL builds the background at once without the right image; a failed load
        // does the same and logs the error.
        if (extensionRUrl.isNullOrEmpty()) {
            applyImage(null)
        } else {
            subscription = FrescoImageUtil.getBitmapObservable(extensionRUrl!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    applyImage(it)
                }, {
                    applyImage(null)
                    SinkLogger.e(TAG, "get image failed,  right -> $extensionRUrl  error-> ${it.message}")
                })
        }
    }

    private fun applyImage(closableRef: CloseableReference<CloseableImage>?) {
        // rightDrawable is replaced only for a valid static bitmap while the view has a positive
        // measured height; otherwise it keeps whatever value it already holds, which is null after
        // a release.
        if (closableRef != null && closableRef.isValid) {
            val viewHeight = attachedView?.measuredHeight ?: 0
            if (viewHeight > 0) {
                val closeableImage = closableRef.get()
                if (closeableImage is CloseableStaticBitmap) {
                    val bitmap = closeableImage.underlyingBitmap
                    if (bitmap != null) {
                        attachedView?.context?.resources?.let { res ->
                            val height = attachedView?.measuredHeight ?: 20
                            // Requests a region from the top-left corner, full width, with its
                            // height capped at the view height; for example, a 60-pixel view and a
                            // 100-pixel image give a height of 60.
                            val resizeBitmap = BitmapUtils.cropBitmap(bitmap, 0, 0, bitmap.width, min(height, bitmap.height))
                            rightDrawable = RoundedBitmapDrawableFactory.create(res, resizeBitmap).also {
                                it?.setCornerRadius(corners)
                                it?.setGravity(Gravity.END or Gravity.TOP)
                            }
                        }
                    }
                }
            }
        }
        // The reference is closed on every path, once the bitmap has been used.
        CloseableReference.closeSafely(closableRef)

        //生产不带stroke的drawable
        val bgDrawable = (solidEndColor?.let {
            // With both fill colors set, for example a start and an end color, the fill runs from
            // start on the left to end on the right.
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, IntArray(2).apply {
                this[0] = solidStartColor
                this[1] = it
            }).apply {
                cornerRadius = corners
            }
        }?: GradientDrawable().apply {
            setColor(solidStartColor)
            cornerRadius = corners
        }).also {
            simpleBackDrawable = it
        }

       //生产带stroke的drawable
        strokeEndColor?.run {
            // Color 0 is fully transparent, so the fill keeps its stroke width while the visible
            // border color comes from strokeDrawable, which sits beneath it.
            bgDrawable.setStroke(strokeWidth, 0)
            strokeDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, IntArray(2).apply {
                this[0] = strokeStartColor
                this[1] = strokeEndColor!!
            }).apply {
                cornerRadius = corners
            }
        } ?: bgDrawable.setStroke(strokeWidth, strokeStartColor)

        val rightLocal = rightDrawable
        val strokeLocal = strokeDrawable
        // Layers are stacked bottom to top: the border gradient if present, then the fill, then
        // the right image.
        rootDrawable = if (rightLocal == null) {
            val baseLocal: Drawable = if (strokeLocal == null) bgDrawable else LayerDrawable(arrayOf(strokeLocal, bgDrawable))
            if (paddingRect == null) {
                baseLocal
            } else {
                InsetDrawable(baseLocal, paddingRect!!.left, paddingRect!!.top, paddingRect!!.right, paddingRect!!.bottom)
            }
        } else {
            if (strokeLocal == null) {
                //stroke 为单色
                LayerDrawable(arrayOf(bgDrawable,rightLocal)).apply {
                    // Insets the image layer by strokeWidth on the top, right and bottom, with no
                    // left inset, so the image stays inside the border.
                    setLayerInset(1, 0, strokeWidth, strokeWidth, strokeWidth)
                }
            } else {
                //stroke 为渐变
                LayerDrawable(arrayOf(strokeLocal, bgDrawable,rightLocal)).apply {
                    // In this stack the image layer has index 2.
                    setLayerInset(2, 0, strokeWidth, strokeWidth, strokeWidth)
                }
            }.let {
                if (paddingRect == null) {
                    it
                } else {
                    InsetDrawable(it, paddingRect!!.left, paddingRect!!.top, paddingRect!!.right, paddingRect!!.bottom)
                }
            }
        }

        // The view is updated only after rootDrawable is fully built.
        updateBackgroundCopyPadding()
    }

    //同步普通的background
    private fun updateBackgroundCopyPadding(){
        rootDrawable?.let {
            if (paddingRect == null) {
                attachedView?.background = it
            } else {
                val left = attachedView?.paddingLeft ?: 0
                val right = attachedView?.paddingRight ?: 0
                val top = attachedView?.paddingTop ?: 0
                val bottom = attachedView?.paddingBottom ?: 0
                attachedView?.background = it
                attachedView?.setPadding(left, top, right, bottom)
            }
            // With the view as callback, invalidations from the background trigger a redraw of
            // that view.
            it.callback = attachedView
            it.current.callback = this
        }
    }

    override fun invalidateDrawable(who: Drawable) {
        attachedView?.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // Drawable schedules use absolute uptime, so the value is turned into a delay from now
        // before posting.
        attachedView?.postDelayed(what, `when` - SystemClock.uptimeMillis())
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        attachedView?.removeCallbacks(what)
    }
}
