/*
 * Builds a view background from one or two remote images fetched through Fresco observables.
 * Attaching the span to a view requests the images. On the main thread it crops the optional right
 * image to the view's measured height and turns it into a rounded drawable in the top-end corner.
 * It renders the background as a nine-patch when a local drawable resource supplies a chunk and
 * density scale, and as a plain bitmap otherwise. The result is installed as the view's
 * background. Detaching cancels the request and schedules a deferred release that a later attach
 * can cancel. chunk, scale and defaultBitmap are shared between the chunk-loading step and
 * drawable composition.
 */
package app.danmaku.span

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.NinePatchDrawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.facebook.common.references.CloseableReference
import com.facebook.drawable.base.DrawableWithCaches
import com.facebook.drawee.components.DeferredReleaser
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.tencent.qgame.presentation.widget.fresco.binding.FrescoImageUtil
import app.util.BitmapUtils
import app.util.IoUtils
import app.util.SinkLogger
import app.util.RxObservableUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.io.BufferedInputStream
import java.io.InputStream

/**
 * Acting as Drawable.Callback routes invalidation and frame scheduling of the installed drawable
 * through the attached view, and acting as Releasable lets DeferredReleaser call release later.
 */
class ComposedBackgroundSpan(drawData: ComposedBgSpanDrawData):ViewLifecycleSpan(),DeferredReleaser.Releasable ,Drawable.Callback {
    companion object {
        const val TAG = "ComposedBackgroundSpan"
    }

    /**
     * Pairs with cancelDeferredRelease in onAttach and scheduleDeferredRelease in onDetach.
     */
    private var deferredReleaser = DeferredReleaser.getInstance()

    /**
     * An empty backgroundUrl means no request is made, an empty rightUrl means only the background
     * is fetched, and an empty refNineResStr means no nine-patch is attempted.
     */
    private var backgroundUrl: String
    private var rightUrl: String
    private var refNineResStr: String

    /**
     * Holds the installed background, which is either simpleBackgroundDrawable itself or a
     * LayerDrawable with rightDrawable on top of it.
     */
    private var actualDrawable: Drawable? = null
    private var simpleBackgroundDrawable: Drawable? = null
    private var rightDrawable: RoundedBitmapDrawable? = null
    /**
     * When non-null, the nine-patch is inset by these values and the view's own padding is
     * restored after the background is set.
     */
    private var paddingRect: Rect? = null

    // 获取drawable的请求
    private var subscription: Disposable? = null
    /**
     * Holds the chunk-loading step started in createDrawable.
     */
    private var ninePatchSubscription: Disposable? = null

    init {
        backgroundUrl = drawData.backgroundUrl
        rightUrl = drawData.rightUrl
        refNineResStr = drawData.refNineResStr
        paddingRect = drawData.paddingRect
    }

    override fun invalidateDrawable(who: Drawable) {
        attachedView?.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
        // time uses the uptimeMillis base, so it is converted to a relative delay for postDelayed:
        // time 1500 at now 1000 posts the runnable in 500 ms. With no attached view the runnable
        // is dropped.
        val now = SystemClock.uptimeMillis()
        val delay = time - now
        attachedView?.postDelayed(what, delay)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        attachedView?.removeCallbacks(what)
    }

    override fun release() {
        releaseBgDrawable()
    }

    private fun releaseBgDrawable() {
        // Clearing chunk makes the next composition re-read it, while defaultBitmap and scale are
        // kept for reuse.
        chunk = null
        releaseDrawable(simpleBackgroundDrawable)
        simpleBackgroundDrawable = null
        releaseDrawable(rightDrawable)
        rightDrawable = null
        releaseDrawable(actualDrawable)
        actualDrawable = null
    }

    // 读取本地九宫图资源，得到chunk和缩放比例
    @SuppressLint("ResourceType")
    private fun checkAndInitSampleSize():Observable<Unit>{
        // Reuses the cached defaultBitmap while it is not recycled; otherwise it decodes the
        // drawable resource named refNineResStr from the app's package.
        return RxObservableUtil.getRxObservable {
            if (refNineResStr.isNotEmpty()) {
                if (defaultBitmap != null && defaultBitmap?.isRecycled == false) {
                    chunk = defaultBitmap?.ninePatchChunk
                } else {
                    attachedView ?.let {
                        var res = it.resources
                        val resID = res.getIdentifier(refNineResStr, "drawable", it.context.packageName)
                        val options = BitmapFactory.Options()
                        var rawStream: InputStream? = null
                        var inputStream: BufferedInputStream? = null
                        try {
                            val outValue = TypedValue()
                            rawStream = res.openRawResource(resID, outValue)
                            inputStream = BufferedInputStream(rawStream)
                            options.inPreferredConfig = Bitmap.Config.RGB_565
                            // A full decode is needed because the chunk is read from the decoded
                            // bitmap.
                            options.inJustDecodeBounds = false
                            // Passing outValue lets the decoder fill inDensity from the resource
                            // and inTargetDensity from the display, and those values feed the
                            // scale computed below.
                            defaultBitmap = BitmapFactory.decodeResourceStream(res, outValue, inputStream, null, options)
                        } catch (e1: OutOfMemoryError) {
                            SinkLogger.e(TAG, "get sample bg error:" + e1.message)
                            e1.printStackTrace()
                        } catch (e3: Resources.NotFoundException) {
                            SinkLogger.e(TAG, "get sample bg error:" + e3.message)
                            e3.printStackTrace()
                        } finally {
                            IoUtils.closeQuietly(rawStream)
                            IoUtils.closeQuietly(inputStream)
                        }

                        if (defaultBitmap != null) {
                            chunk = defaultBitmap?.ninePatchChunk
                        }
                        // The ratio of display density to resource density; for example, a 320 dpi
                        // resource on a 480 dpi display gives 1.5.
                        scale = (1.0f * options.inTargetDensity) / options.inDensity
                    }
                }
            }
        }
    }

    private fun submitRequest() {
        // Without a background URL nothing is requested and the view keeps its current background.
        if(backgroundUrl.isNotEmpty()){
            subscription = getReqObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { imageRefs -> createDrawable(imageRefs) },
                    { e -> SinkLogger.e(TAG, "get image failed, bg -> " + backgroundUrl + " right -> " + rightUrl + "  error-> " + e.message) })
        }

    }

    /**
     * With a right URL, zip emits a pair only once both images have arrived; without one, the
     * pair's second element is null.
     */
    private fun getReqObservable(): Observable<Pair<CloseableReference<CloseableImage>?,CloseableReference<CloseableImage>?>> {
        return if (rightUrl.isNotEmpty()) {
            Observable.zip(
                FrescoImageUtil.getBitmapObservable(backgroundUrl),
                FrescoImageUtil.getBitmapObservable(rightUrl),
                BiFunction { left, right -> Pair<CloseableReference<CloseableImage>?,CloseableReference<CloseableImage>?>(left, right) })
        } else {
            FrescoImageUtil.getBitmapObservable(backgroundUrl).flatMap {
                Observable.just(Pair<CloseableReference<CloseableImage>?,CloseableReference<CloseableImage>?>(it, null))
            }
        }
    }

    private fun createDrawable(pair: Pair<CloseableReference<CloseableImage>?,CloseableReference<CloseableImage>?>) {
        // Composition stops unless the background reference exists, is valid and holds a static
        // bitmap.
        val left = pair.first  ?: return
        if (!left.isValid) return
        val leftBitmap = left.get() as? CloseableStaticBitmap ?: return
        val right = pair.second
        right?.let {
            // The right image is used only once the view has been measured. Its top rows are kept
            // up to the view's height: a 60 px view and a 100 px image keep 60 rows.
            if(it.isValid && attachedView?.measuredHeight ?:0 >0){
                var resource = attachedView?.context?.resources ?: return@let
                it.get().let { bitmap ->
                    if(bitmap is CloseableStaticBitmap){
                        bitmap.underlyingBitmap?.let { image ->
                            val rightHeight = Math.min(attachedView?.measuredHeight ?:20, image.height )
                            rightDrawable = RoundedBitmapDrawableFactory.create(resource, BitmapUtils.cropBitmap(image,0,0,image.width ,rightHeight))
                            rightDrawable?.gravity = Gravity.TOP or Gravity.END
                        }
                    }
                }
            }
        }
        // A nine-patch needs both a chunk and a positive scale, and scale stays 0 until a resource
        // decode has run.
        ninePatchSubscription = checkAndInitSampleSize().subscribe({
            if(scale > 0f && chunk != null){
                val m = Matrix()
                m.setScale(scale, scale)
                try {
                    // The density matrix is passed with the full bitmap bounds, so the downloaded
                    // image is put on the same density scale as the resource that supplied the
                    // chunk.
                    var output = BitmapUtils.cropBitmap(leftBitmap.underlyingBitmap, 0, 0, leftBitmap.width, leftBitmap.height, m, false)
                    if (output != null) {
                        if (paddingRect == null) {
                            simpleBackgroundDrawable = NinePatchDrawable(attachedView?.resources, output, chunk, Rect(), null as String?)
                        } else {
                            // The InsetDrawable leaves paddingRect space around the nine-patch.
                            simpleBackgroundDrawable = NinePatchDrawable(attachedView?.resources, output, chunk, Rect(), null as String?)
                                .let { drawable->
                                    InsetDrawable(drawable, paddingRect?.left ?: 0, paddingRect?.top ?: 0,
                                        paddingRect?.right ?: 0, paddingRect?.bottom ?: 0)
                                }
                        }
                    }
                } catch (e4: Exception) {
                    SinkLogger.e(TAG, "create ninePatch bitmap exception")
                }
            }
            var resource = attachedView?.context?.resources
            // This plain bitmap drawable is always built but is used only when no nine-patch was
            // produced.
            val bitmapDrawable = BitmapDrawable(resource, BitmapUtils.cropBitmap(leftBitmap.underlyingBitmap, 0, 0, leftBitmap.width, leftBitmap.height))
            simpleBackgroundDrawable = simpleBackgroundDrawable ?: bitmapDrawable
            if(rightDrawable == null){
                actualDrawable = simpleBackgroundDrawable
            }else{
                // LayerDrawable draws later layers on top, so the right image is drawn over the
                // background.
                actualDrawable = LayerDrawable(arrayOf(simpleBackgroundDrawable,rightDrawable))
            }

            if(actualDrawable == null){
                SinkLogger.e(TAG, "get background sucess, but backgroundDrawable is null")
            }
            // Installs the drawable, then closes the Fresco references; closeSafely ignores null,
            // so a missing right image is fine.
            updateBackgroundCopyPadding()
            CloseableReference.closeSafely(left)
            CloseableReference.closeSafely(right)
        },{
            SinkLogger.e(TAG," ")
        })
    }

    private fun createEmptyDrawable(w: Int, h: Int): Drawable {
        val drawable = ColorDrawable(0)
        drawable.setBounds(0, 0, w, h)
        return drawable
    }

    /**
     * setBackground can replace the view's padding with the drawable's padding, such as a
     * nine-patch's padding, so the padding is saved and reapplied when paddingRect is set.
     */
    private fun updateBackgroundCopyPadding() {
        actualDrawable?.let {
            if(paddingRect == null){
                attachedView?.setBackground(it)
            }else{
                attachedView?.let {
                    var left = it.paddingLeft
                    var right = it.paddingRight
                    var top = it.paddingTop
                    var bottom = it.paddingBottom
                    it.setBackground(actualDrawable)
                    it.setPadding(left,top,right,bottom)
                }
            }
            // The view becomes the outer drawable's callback, while the current inner drawable
            // calls back into this span, which forwards invalidation and scheduling to the view.
            actualDrawable?.setCallback(attachedView)
            actualDrawable?.current?.callback = this
        }
    }

    override fun onAttach(view: View) {
        // A repeated attach is ignored. Otherwise any pending deferred release is cancelled and a
        // new request is submitted.
        if (isAttached){
            return
        }
        isAttached = true
        attachedView = view
        deferredReleaser.cancelDeferredRelease(this)
        submitRequest()
    }


    override fun onDetach() {
        // Only the image request is disposed. Clearing attachedView turns the Drawable.Callback
        // methods into no-ops until release runs.
        if(!isAttached){
            return
        }
        isAttached = false
        attachedView = null
        subscription?.dispose()
        subscription = null
        deferredReleaser.scheduleDeferredRelease(this)
    }

    /**
     * Undoes both callbacks set in updateBackgroundCopyPadding, drops Fresco drawable caches and
     * stops a running animation.
     */
    private fun releaseDrawable(dr: Drawable?) {
        dr?.callback = null
        dr?.current?.callback = null
        if (dr is DrawableWithCaches) {
            dr.dropCaches() // 这个接口帮忙清除缓存的
        }
        if (dr is Animatable) {
            if ((dr as Animatable).isRunning) {
                (dr as Animatable).stop()
            }
        }
    }


    /**
     * Cached across compositions so that a later call can take the chunk without decoding the
     * resource again.
     */
    private var defaultBitmap: Bitmap? = null
    private var chunk: ByteArray? = null
    /**
     * Stays 0 until a resource decode has computed a density ratio.
     */
    private var scale:Float = 0f
}
