/*
 * Builds the overlay bitmaps and placement settings for a live stream: the privacy screens, a set
 * of picture elements and a watermark. Bitmaps load from app resources on first use and stay
 * cached. The watermark is scaled to the video size and placed either at the bottom-right corner
 * or at a percentage position set by setMaskPosition(). init() must run first, because every
 * decode reads resources through appContext.
 */
package app.live.mask

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix

import com.tencent.liteav.elment.LiveElement
import com.tencent.liteav.elment.LiveElementPic
import com.tencent.liveassistant.R

import app.util.BitmapUtils
import app.media.LiveLog
import live.push.machine.OverlayInfo

import java.util.ArrayList

object LiveMaskManager {

    private const val TAG: String = "LiveMaskManager"

    /**
     * Display scale passed to init(). It stays 0 until then, and createWatermarkConfig() reads it
     * only to choose the horizontal margin.
     */
    private var scale: Float = 0f

    private var appContext: Application? = null

    /**
     * Cached by the privacy getters below. It stays null after an OutOfMemoryError, so the next
     * read tries to decode again.
     */
    private var cachedPrivacyPortraitBitmap: Bitmap? = null

    private var cachedPrivacyLandscapeBitmap: Bitmap? = null

    private var watermarkBitmap: Bitmap? = null

    private var maskConfig: OverlayInfo? = null

    private var reversedMaskConfig: OverlayInfo? = null

    /**
     * Position as a percentage of the mask width and height, with -1 meaning no custom position.
     * Both values must differ from -1 before createWatermarkConfig() uses them.
     */
    private var maskXPos = -1
    private var maskYPos = -1

    fun init(context: Application, scale: Float) {
        this.appContext = context
        this.scale = scale
    }

    /**
     * Decodes the portrait privacy image once and reuses it after that. On OutOfMemoryError it
     * returns null and leaves the cache empty.
     */
    val privacyPortraitBitmap: Bitmap?
        get() {
            if (cachedPrivacyPortraitBitmap == null) {
                try {
                    LiveLog.info(TAG, "getPrivacyBitmapH null")
                    cachedPrivacyPortraitBitmap = BitmapUtils.decodeResource(appContext?.resources, R.drawable.bg_privacy_portriat)
                } catch (e: OutOfMemoryError) {
                    LiveLog.warn(TAG, "getPrivacyBitmapH OutOfMemoryError e1")
                    return null
                }

            }
            LiveLog.info(TAG, "getPrivacyBitmapH not null")
            return cachedPrivacyPortraitBitmap
        }
    val privacyLandscapeBitmap:Bitmap?
        get()
        {
            if(cachedPrivacyLandscapeBitmap == null){
                try {
                    LiveLog.info(TAG, "getPrivacyBitmapW null")
                    cachedPrivacyLandscapeBitmap = BitmapUtils.decodeResource(appContext?.resources, R.drawable.bg_privacy_landscape)
                }catch (e:OutOfMemoryError){
                    LiveLog.warn(TAG, "getPrivacyBitmapW OutOfMemoryError e1")
                    return null
                }
            }
            LiveLog.info(TAG, "getPrivacyBitmapW not null")
            return cachedPrivacyLandscapeBitmap
        }


    /**
     * Decodes the bitmaps again on every call, with no caching. The first bitmap is reused by pic1
     * and pic3, so those two elements share one Bitmap instance.
     */
    fun createMaskElements(): ArrayList<LiveElement> {
        val elements = ArrayList<LiveElement>()

        val element1Bmp = BitmapUtils.decodeResource(appContext?.resources, R.drawable.icon_lvjing_rixi_1)

        val pic1 = LiveElementPic(1, 2, 0.1f, 0.1f, 0.2f, 0.0f, element1Bmp)

        val element2Bmp = BitmapUtils.decodeResource(appContext?.resources, R.drawable.icon_lvjing_fenneng_1)

        val pic2 = LiveElementPic(2, 3, 0.25f, 0.25f, 0.2f, 0.0f, element2Bmp)

        val pic3 = LiveElementPic(1, 4, 0.30f, 0.32f, 0.2f, 0.0f, element1Bmp)

        elements.add(pic1)
        elements.add(pic2)
        elements.add(pic3)

        return elements
    }

    fun reset() {
        maskXPos = -1
        maskYPos = -1
    }

    /**
     * While maskConfig is null, each call builds a new config with the short video side as width
     * and the long side as height, for example 1080 by 1920 for a 1920x1080 video.
     */
    fun getMaskConfig(videoWidth: Int, videoHeight: Int): OverlayInfo? {
        if (maskConfig == null) {
            val maxValue = Math.max(videoWidth, videoHeight)
            return createWatermarkConfig(Math.min(videoWidth, videoHeight), maxValue, false)
        }
        return maskConfig
    }

    /**
     * Swaps the sides: the long video side becomes the width and the short side the height, with
     * reverted=true so the watermark still scales by the short side.
     */
    fun getReversedMaskConfig(videoWidth: Int, videoHeight: Int): OverlayInfo? {
        if (reversedMaskConfig == null) {
            return createWatermarkConfig(Math.max(videoWidth, videoHeight), Math.min(videoWidth, videoHeight), true)
        }
        return reversedMaskConfig
    }

    /**
     * A repeat of the current position is ignored. Any new position clears both configs, so the
     * next getter call builds them again from the new percentages.
     */
    fun setMaskPosition(xPos: Int, yPos: Int) {
        if (maskXPos == xPos && maskYPos == yPos) {
            return
        }
        maskXPos = xPos
        maskYPos = yPos
        maskConfig = null
        reversedMaskConfig = null
    }

    /**
     * Returns null if decoding or scaling runs out of memory. The returned ratios describe
     * position and width as fractions of the mask size, not pixels.
     */
    private fun createWatermarkConfig(maskWidth: Int, maskHeight: Int, reverted: Boolean): OverlayInfo? {
        val waterMarkConfig = OverlayInfo()
        try {
            var stdSpace = 20
            // On screens with a scale above 1.9, the right margin widens from 20 to 50 pixels. The
            // bottom margin is always 20.
            if (scale > 1.9) {
                stdSpace = 50
            }
            if (watermarkBitmap == null) {
                watermarkBitmap = BitmapUtils.decodeResource(appContext?.resources, R.drawable.watermark)
            }

            val matrix = Matrix()
            if (maskWidth == 720 || maskHeight == 720) {
                waterMarkConfig.waterMark = watermarkBitmap
            } else {
                // Scales the watermark by the short side divided by 720. For a 1080-wide portrait
                // mask the factor is 1.5. A reversed mask uses its height, which is also the short
                // side.
                val scale = (if (reverted) maskHeight else maskWidth).toFloat() / 720
                matrix.postScale(scale, scale)
                if (watermarkBitmap != null) {
                    waterMarkConfig.waterMark = Bitmap.createBitmap(watermarkBitmap, 0, 0, watermarkBitmap!!.width, watermarkBitmap!!.height, matrix, true)
                }
            }
            // Default position is the bottom-right corner. Example: a mask 1080 wide, a watermark
            // 150 wide and a 20-pixel margin give xPos = 1080 - 150 - 20 = 910.
            var xPos = maskWidth - waterMarkConfig.waterMark.width - stdSpace
            var yPos = maskHeight - waterMarkConfig.waterMark.height - 20
            LiveLog.info(TAG, "mGameMaskXPos = $maskXPos, mGameMaskYPos = $maskYPos")
            if (maskXPos != -1 && maskYPos != -1) {
                // Percentage position. For example, maskXPos 50 on a 1080-wide mask gives 540. It
                // is then capped at the bottom-right default so the watermark stays inside the
                // margins; there is no lower cap.
                xPos = (maskWidth.toFloat() * maskXPos / 100f).toInt()
                yPos = (maskHeight.toFloat() * maskYPos / 100f).toInt()
                if (xPos > maskWidth - waterMarkConfig.waterMark.width - stdSpace) {
                    xPos = maskWidth - waterMarkConfig.waterMark.width - stdSpace
                }
                if (yPos > maskHeight - waterMarkConfig.waterMark.height - 20) {
                    yPos = maskHeight - waterMarkConfig.waterMark.height - 20
                }
            }
            // Converts pixels into fractions of the mask size. For example, 910 / 1080 gives an
            // xRatio of about 0.843.
            waterMarkConfig.xRatio = xPos / maskWidth.toFloat()
            waterMarkConfig.yRatio = yPos.toFloat() / maskHeight
            waterMarkConfig.widthRatio = waterMarkConfig.waterMark.width / maskWidth.toFloat()
            return waterMarkConfig
        } catch (e: OutOfMemoryError) {
            LiveLog.warn(TAG, "getWaterMarkBitmap OutOfMemoryError e1")
        }
        return null
    }
}
