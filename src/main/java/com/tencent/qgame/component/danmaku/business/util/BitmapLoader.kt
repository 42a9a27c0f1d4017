package com.tencent.qgame.component.danmaku.business.util

import android.content.res.Resources
import android.graphics.Bitmap
import app.util.BitmapUtils

/**
 * 加载本地图片资源并按目标高度等比缩放
 */
object BitmapLoader {

    /**
     * Null when the resource can't be decoded; a height of 0 or less keeps the decoded size.
     */
    @JvmStatic
    fun loadScaledBitmap(resources: Resources, resId: Int, height: Int): Bitmap? {
        val bitmap = BitmapUtils.decodeResource(resources, resId) ?: return null
        if (height <= 0 || bitmap.height <= 0 || bitmap.height == height) {
            return bitmap
        }
        val width = Math.max(1, bitmap.width * height / bitmap.height)
        return BitmapUtils.scaleBitmap(bitmap, width, height, true)
    }
}
