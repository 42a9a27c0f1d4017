/*
 * Holds mutable decode settings, defaulting to ARGB_8888 bitmaps at JPEG quality 100, with no
 * transformation, custom decoder or color space, and every frame flag off.
 */
package com.tencent.qgame.presentation.widget.fresco.decode2

import android.graphics.Bitmap
import android.graphics.ColorSpace

import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.transformation.BitmapTransformation

/**
 * 解码参数
 */
class DecodeOptions {
    var transformation: BitmapTransformation? = null
    var bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    var colorSpace: ColorSpace? = null
    var jpegQuality = 100
    var imageDecoder: ImageDecoder? = null
    var decodeAllFrames = false
    var decodePreviewFrame = false
    var forceStaticImage = false
    var useLastFrameForPreview = false
}
