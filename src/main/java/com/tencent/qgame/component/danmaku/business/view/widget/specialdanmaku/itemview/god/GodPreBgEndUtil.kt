/*
 * Preloads the landscape tail background images listed in one cached noble-effect entry. Each URL
 * is indexed by the pixel width its image would have when scaled to 70dp tall. The static TreeMap
 * is shared by all instances, and once it holds any entry, later calls return at once. It stays
 * empty after an error or an incomplete fetch, so a later call tries again. Bitmaps are fetched
 * together on the IO scheduler, and results are handled on the main thread, where every collected
 * reference is closed in a finally block.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.itemview.god

import android.annotation.SuppressLint
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.medal.repository.NobleEffectRepositoryImpl
import app.util.DensityUtil
import app.log.Logger
import app.util.rx.SchedulerProvider
import com.tencent.qgame.presentation.widget.fresco.binding.FrescoImageUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.TreeMap

class GodPreBgEndUtil {

    companion object {
        private const val TAG = "GodPreBgEndUtil"
        val preloadEndBgMap = TreeMap<Int, String>()
    }

    @SuppressLint("CheckResult")
    fun preLoadEndBg() {
        if (preloadEndBgMap.isNotEmpty()) {
            return
        }
        val endBgItemInfo = NobleEffectRepositoryImpl.cacheNobleBarrageInfo.get(7)
        val imgUrlListLandScape = endBgItemInfo?.specialDanmakuBgTailUrlMapLand
        // A missing entry or an empty list ends the call with the map untouched.
        if (imgUrlListLandScape.isNullOrEmpty()) {
            return
        }
        ArrayList<Observable<Any>>().apply { imgUrlListLandScape.forEach { add(FrescoImageUtil.getBitmapObservable(it) as Observable<Any>) } }
                .run {
                    // zip emits only once every bitmap observable has emitted; one failure sends
                    // the whole chain to the error handler.
                    Observable.zip(this) { closeableRefArray ->
                        val closeableList = ArrayList<CloseableReference<CloseableImage>>()
                        closeableRefArray.forEach { closeableRef ->
                            try {
                                (closeableRef as? CloseableReference<CloseableImage>)?.let { closeableList.add(it) }
                            } catch (e: Exception) {
                                Logger.error(TAG, "cast error")
                            }
                        }
                        closeableList
                    }
                }
                .subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    try {
                    // Widths are stored only when every image arrived; otherwise nothing is
                    // stored, but the references are still closed.
                    if (list.size == imgUrlListLandScape.size) {
                        list.forEachIndexed { i, bitmapResult ->
                            val bizBitmap = FrescoImageUtil.getBitmapFromResult(bitmapResult)
                            // The height check prevents a division by zero below.
                            if (bizBitmap != null && bizBitmap.height > 0) {
                                // width of the background when scaled to a height of 70dp
                                val realWidth = (bizBitmap.width * DensityUtil.dp2px(AppHolder.application, 70.0f) * 1.0f / bizBitmap.height).toInt()
                                // Images with equal scaled widths share a key, so the later URL
                                // overwrites the earlier one.
                                preloadEndBgMap[realWidth] = imgUrlListLandScape[i]
                            }
                        }
                    }
                    } finally {
                        CloseableReference.closeSafely(list)
                    }
                }, {
                    // Errors are only logged; the map stays empty, so the next call retries.
                    Logger.error(TAG, "get closeable list error ${it.message}")
                })
    }

}
