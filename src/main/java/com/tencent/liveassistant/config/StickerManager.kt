/*
 * Keeps four separately stored sticker lists, one for each stream kind (screen or camera,
 * landscape or portrait), and turns the active list into picture elements for the live pusher.
 * initStatus picks the active kind and the output size, and every later load or save acts on that
 * kind. Drawing does nothing until a non-zero size has been set. Loading reads a serialized JSON
 * string and PNG files from a per-kind directory, then caches the result in memory. Saving
 * rewrites that directory, refreshes the cache and redraws.
 */
package com.tencent.liveassistant.config

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.widget.Toast
import com.tencent.liteav.elment.LiveElement
import com.tencent.liteav.elment.LiveElementPic
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.data.model.sticker.StickerItem
import com.tencent.liveassistant.util.SpUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import lib.data.json.JsonHelper
import app.util.rx.SchedulerProvider
import app.media.LiveLog
import live.push.LivePusherImpl
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.math.max
import kotlin.math.min

typealias StickerLoad = (stickerList: List<StickerItem>?) -> Unit

typealias StickerSave = (isSuccess: Boolean) -> Unit

object StickerManager {
    const val TAG = "StickerManager"
    private const val STATUS_SCREEN_PORTRAIT = "STATUS_SCREEN_PORTRAIT"
    private const val STATUS_SCREEN_LAND = "STATUS_SCREEN_LAND"
    private const val STATUS_CAMERA_PORTRAIT = "STATUS_CAMERA_PORTRAIT"
    private const val STATUS_CAMERA_LAND = "STATUS_CAMERA_LAND"

    /**
     * Output size in pixels, oriented so width is the longer side in landscape; both stay 0 until
     * initStatus runs, and drawToScreen returns early while either is 0.
     */
    private var mDistWidth = 0
    private var mDistHeight = 0
    /**
     * Cache keyed by status string and shared by the background load and save work; once an entry
     * exists it is returned without re-reading disk, so save must replace it.
     */
    private var mStickerMap = Collections.synchronizedMap(LinkedHashMap<String, List<StickerItem>>())

    private var mStatus = STATUS_SCREEN_LAND

    fun saveFirstShow() {
        SpUtil.putBoolean("sp_app_local_sticker_first_qa", "sp_name_sticker_first_qa", false)
    }

    fun isFirstShow(): Boolean {
        return SpUtil.getBoolean("sp_app_local_sticker_first_qa", "sp_name_sticker_first_qa", true)
    }

    fun loadStickerToScreen() {
        LiveLog.info(TAG, "loadStickerToScreen")
        // Both scheduling calls use the background scheduler, so drawing stays off the main
        // thread; errors are only printed.
        load(mStatus)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(SchedulerProvider.background())
                .subscribe({ list ->
                    drawToScreen(list)
                }, { throwable -> throwable.printStackTrace() })
    }

    @Synchronized
    fun initStatus(isScreen: Boolean, isLand: Boolean, width: Int, height: Int) {
        LiveLog.info(TAG, "initStatus isScreen = $isScreen, isLand = $isLand, width = $width, height = $height")
        mStatus = if (isScreen) {
            if (isLand) STATUS_SCREEN_LAND else STATUS_SCREEN_PORTRAIT
        } else {
            if (isLand) STATUS_CAMERA_LAND else STATUS_CAMERA_PORTRAIT
        }

        // Example: isLand with width 720 and height 1280 gives mDistWidth 1280 and mDistHeight
        // 720, whatever order the caller passed them in.
        if (isLand) {
            mDistWidth = max(width, height)
            mDistHeight = min(width, height)
        } else {
            mDistWidth = min(width, height)
            mDistHeight = max(width, height)
        }
    }

    // the names the live screens call: set the stream's kind and size, then draw the saved stickers on it
    fun init(isScreen: Boolean, isLand: Boolean, width: Int, height: Int) = initStatus(isScreen, isLand, width, height)

    fun setup(isScreen: Boolean, isLand: Boolean, width: Int, height: Int) = initStatus(isScreen, isLand, width, height)

    fun loadStickers() = loadStickerToScreen()

    fun reset() = loadStickerToScreen()

    /**
     * The callback runs on the main thread and receives an empty list, not null, when nothing is
     * stored.
     */
    fun loadSticker(stickerLoad: StickerLoad) {
        LiveLog.info(TAG, "loadSticker")
        load(mStatus)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    stickerLoad(list)
                }, { throwable -> throwable.printStackTrace() })
    }

    /**
     * Each item's bitmapPath is overwritten during the save, and the callback gets true before the
     * toast is shown.
     */
    fun saveSticker(stickerList: List<StickerItem>, stickerSave: StickerSave?) {
        LiveLog.info(TAG, "saveSticker")
        save(mStatus, stickerList)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    stickerSave?.invoke(true)
                    Toast.makeText(LiveAssistantApplication.getInstance(), "保存成功", Toast.LENGTH_SHORT).show()
                }, { throwable ->
                    Toast.makeText(LiveAssistantApplication.getInstance(), "保存失败", Toast.LENGTH_SHORT).show()
                    throwable.printStackTrace()
                    stickerSave?.invoke(false)
                })
    }

    private fun loadFileToList(status: String): List<StickerItem>? {
        if (mStickerMap[status] != null) {
            LiveLog.info(TAG, "loadFileToList use cache")
            return mStickerMap[status]
        } else {
            val saveDir = getSaveDir(status)
            val configFile = getConfigFile(saveDir)
            if (configFile.exists()) {
                // The config file holds one Java-serialized String containing the JSON list; any
                // other object is treated as a failed read.
                ObjectInputStream(FileInputStream(configFile)).use { getItemInputStream ->
                    getItemInputStream.readObject().let { o ->
                        if (o is String)
                            JsonHelper.toList(o, StickerItem::class.java)?.let { list ->
                                for (item in list) {
                                    // bitmapPath is relative to the per-kind directory; a missing
                                    // file leaves that item's bitmap as parsed, and drawToScreen
                                    // skips items whose bitmap is null.
                                    val bitmapFile = File(saveDir, item.bitmapPath)
                                    if (bitmapFile.exists()) {
                                        item.bitmap = BitmapFactory.decodeFile(bitmapFile.absolutePath)
                                    } else {
                                        LiveLog.info(TAG, "bitmapFile " + bitmapFile + " not exist")
                                    }
                                }
                                // Caching happens only when the JSON parses; if toList yields
                                // null, control falls through to the final return null and nothing
                                // is cached.
                                mStickerMap[status] = list
                                return list
                            }
                        else {
                            LiveLog.info(TAG, "read config failed")
                            return null
                        }
                    }
                }
            }
        }
        return null
    }

    private fun load(status: String): Observable<List<StickerItem>> {
        return Observable.create({ e: ObservableEmitter<List<StickerItem>> ->
            val list = loadFileToList(status)
            // A null result becomes an empty list because RxJava 2 rejects null values in onNext.
            e.onNext(list ?: ArrayList())
            e.onComplete()
        })
    }

    private fun save(status: String, list: List<StickerItem>): Observable<Boolean> {
        // Any exception thrown in this block, such as an I/O failure, reaches the subscriber's
        // error callback in saveSticker.
        return Observable.create({ e: ObservableEmitter<Boolean> ->
            val saveDir = getSaveDir(status)
            if (!saveDir.exists())
                saveDir.mkdirs()
            else {
                // Old files are deleted first so PNGs from a longer, earlier list do not linger.
                saveDir.listFiles().forEach { file ->
                    file.delete()
                }
            }
            val configFile = getConfigFile(saveDir)
            if (configFile.exists())
                configFile.delete()

            list.forEachIndexed { index, item ->
                item.bitmapPath = index.toString() + ".png"
                BufferedOutputStream(FileOutputStream(File(saveDir, item.bitmapPath))).use { outStream ->
                    item.bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                }
            }

            val json = JsonHelper.toJson(list)
            ObjectOutputStream(FileOutputStream(configFile)).use { setItemOutStream ->
                setItemOutStream.writeObject(json)
            }
            mStickerMap[status] = list
            // Redraws on the background thread right away, so the stream shows the saved list
            // without another load.
            drawToScreen(list)
            e.onNext(true)
            e.onComplete()
        })
    }

    private fun drawToScreen(stickerList: List<StickerItem>?) {
        if (mDistWidth == 0 || mDistHeight == 0) {
            return
        }

        val startTime = System.currentTimeMillis()
        val elementList = ArrayList<LiveElement>()
        if (stickerList != null && stickerList.isNotEmpty()) {
            // Higher zIndex gets a higher layer: zIndex values 5, 1, 3 sort to 5, 3, 1 and receive
            // layers 3, 2, 1.
            stickerList.sortedByDescending { it.zIndex }.forEachIndexed { index, item ->
                // 以贴纸容器宽高为基准来计算缩放比
                val scaleRatio = (mDistWidth.toFloat() / item.fatherWidth)
                        .coerceAtMost(mDistHeight.toFloat() / item.fatherHeight)
                // Example: a container of 360x640 drawn into 1280x720 gives ratios 3.56 and 1.125,
                // so the scale is 1.125. The scaled container is 405x720 and is centered with a
                // left margin of (1280 - 405) / 2 = 437.5.
                val distWidth = item.fatherWidth * scaleRatio
                val distHeight = item.fatherHeight * scaleRatio
                // 以容器左上角为基准, 左移上移的情况下需要贴图左边距需要加上负的偏移量
                val offsetLeft = item.left * scaleRatio
                val offsetTop = item.top * scaleRatio
                // 使用容器中心点为参考点，居中显示
                val centerLeft = offsetLeft + (mDistWidth - distWidth) / 2
                val centerTop = offsetTop + (mDistHeight - distHeight) / 2


                // Skipping an item still advances index, so the remaining layer numbers keep the
                // gap.
                if (item.bitmap == null)
                    return@forEachIndexed
                val matrix = Matrix()
                matrix.postScale(scaleRatio, scaleRatio)
                // Creates a scaled copy with filtering; the stored bitmap itself is left at its
                // original size.
                val bitmap = Bitmap.createBitmap(item.bitmap!!, 0, 0,
                        item.bitmap!!.width, item.bitmap!!.height, matrix, true)
                // The id comes from the item's hashCode, and position and size are passed as
                // fractions of the output size.
                elementList.add(LiveElementPic(
                        item.hashCode(), stickerList.size - index,
                        centerLeft / mDistWidth, centerTop / mDistHeight,
                        bitmap.width.toFloat() / mDistWidth, bitmap.height.toFloat() / mDistHeight, bitmap))
            }
        }
        // This is also called with an empty list, so an empty saved list clears the stickers from
        // the stream.
        LivePusherImpl.getInstance().updateElements(elementList)
        LiveLog.info(TAG, "generateElement time = " + (System.currentTimeMillis() - startTime))
    }

    private fun getSaveDir(status: String): File {
        // One directory per stream kind, named by the status string, for example
        // filesDir/STATUS_SCREEN_LAND.
        return File(LiveAssistantApplication.getInstance().filesDir, status)
    }

    private fun getConfigFile(saveDir: File): File {
        return File(saveDir, "config")
    }
}
