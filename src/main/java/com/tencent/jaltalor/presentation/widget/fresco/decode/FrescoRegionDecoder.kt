/*
 * Decodes encoded images by format. JPEG and other static formats go through the platform decoder
 * and are limited to regionRect when it is set, while GIF and animated WebP are handed to the
 * decoders taken from JaltaLorImageDecoder. decode first adjusts the bitmap config and options,
 * then branches. Static results have any transformation applied and are wrapped in a
 * CloseableStaticBitmap. equals and hashCode depend only on regionRect, so two instances with the
 * same region compare equal.
 */
package com.tencent.jaltalor.presentation.widget.fresco.decode

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import app.util.SinkLogger
import com.facebook.common.references.CloseableReference
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormat
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.decoder.DecodeException
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.image.QualityInfo
import com.facebook.imagepipeline.platform.PlatformDecoder
import com.facebook.imagepipeline.transformation.BitmapTransformation
import com.tencent.qgame.presentation.widget.fresco.decode.JaltaLorImageDecoder

/**
 * @property regionRect 解码区域, 为空时解码整张图片
 */
class FrescoRegionDecoder(var regionRect: Rect? = null) : ImageDecoder {

  companion object {
    const val TAG = "FrescoRegionDecoder"
  }

  // Fields set in constructor.
  private var animatedGifDecoder: ImageDecoder? = JaltaLorImageDecoder.gifDecoder
  /**
   * These decoders are read once at construction and may be null. The GIF and WebP paths check for
   * null before use.
   */
  private var animatedWebPDecoder: ImageDecoder? = JaltaLorImageDecoder.webpDecoder
  private var platformDecoder: PlatformDecoder? = JaltaLorImageDecoder.platformDecoder

  /**
   * @param encodedImage 编码数据
   * @param options 编码配置
   * @param length 图片长度
   * @param qualityInfo 图片信息
   * @return 解码后的图片
   */
  override fun decode(encodedImage: EncodedImage, length: Int, qualityInfo: QualityInfo, options: ImageDecodeOptions): CloseableImage? {
    val bitmapConfig = options.bitmapConfig
    val imageFormat = encodedImage.imageFormat
    if (imageFormat === DefaultImageFormats.GIF) {
      // GIFs over 1048576 pixels are rejected with null. A 1024x1024 GIF passes and a 1025x1024
      // one does not. Multiplying as Long keeps large dimensions from overflowing Int.
      if (encodedImage.width.toLong() * encodedImage.height > 1048576L) {
        SinkLogger.v("JaltaLorImageDecoder", "${hashCode()}, decode# gif size too large.")
        return null
      }
    }
    // PNG decodes as ARGB_8888, others as RGB_565; a new ImageDecodeOptions instance is built when the config changes.
    val finalBitmapConfig = if (imageFormat === DefaultImageFormats.PNG) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
    // The builder starts as a copy of the caller's options, so only the bitmap config differs in
    // the rebuilt instance.
    val newInitOption = ImageDecodeOptionsBuilder().setFrom(options)
    // Rebuilt in two cases. A JPEG requested as ARGB_8888 with a minDecodeIntervalMs of exactly
    // 100 is switched to RGB_565, and every PNG is forced to ARGB_8888. Any other request keeps
    // the caller's options.
    val newOptions =
        if ((bitmapConfig == Bitmap.Config.ARGB_8888 && options.minDecodeIntervalMs == 100
                && imageFormat == DefaultImageFormats.JPEG) || imageFormat === DefaultImageFormats.PNG) {
          newInitOption.setBitmapConfig(finalBitmapConfig)
          newInitOption.build()
        } else {
          options
        }
    when {
      // The JPEG and static image branches receive newOptions. The others pass the caller's options.
      imageFormat === DefaultImageFormats.JPEG -> return this.decodeJpeg(encodedImage, length, qualityInfo, newOptions)
      imageFormat === DefaultImageFormats.GIF -> return decodeGif(encodedImage, length, qualityInfo, options)
      imageFormat === DefaultImageFormats.WEBP_ANIMATED -> return decodeAnimatedWebp(encodedImage, length, qualityInfo, options)
      // An unrecognised format throws instead of returning null, so the pipeline reports a decode
      // failure.
      imageFormat === ImageFormat.UNKNOWN -> throw DecodeException("unknown image format", encodedImage)
      else -> return this.decodeStaticImage(encodedImage, newOptions)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is FrescoRegionDecoder) return false
    return other.regionRect == regionRect
  }

  override fun hashCode(): Int {
    // A decoder with no region hashes to 0, matching equals, where two null regions are equal.
    return regionRect?.hashCode() ?: 0
  }

  private fun decodeGif(encodedImage: EncodedImage, length: Int, qualityInfo: QualityInfo, options: ImageDecodeOptions): CloseableImage? {
    // A width or height of -1 means the dimension is unknown. Such a GIF yields null before any
    // decoder runs.
    if (encodedImage.width == -1 || encodedImage.height == -1) {
      SinkLogger.v(TAG, "${hashCode()}, decodeGif# image width or height is incorrect!")
      return null
    }
    // if animatedGifDecoder is null or forceStaticImage is enabled, use the default decoder.
    return if (options.forceStaticImage || (animatedGifDecoder == null)) {
      decodeStaticImage(encodedImage, options)
    } else animatedGifDecoder!!.decode(encodedImage, length, qualityInfo, options)
    // else, use the animated gif decoder.
  }

  private fun decodeJpeg(encodedImage: EncodedImage, length: Int, qualityInfo: QualityInfo, options: ImageDecodeOptions): CloseableStaticBitmap {
    val regionRect = this.regionRect
    // Without a region, the colour-space variant is called with a null region. With a region, the
    // variant without a colour space is used, so options.colorSpace only matters for full-image
    // decodes.
    val bitmapReference: CloseableReference<Bitmap>? = if (regionRect == null) {
      platformDecoder?.decodeJPEGFromEncodedImageWithColorSpace(encodedImage, options.bitmapConfig, /* region rect */null, length, options.colorSpace)
    } else {
      platformDecoder?.decodeJPEGFromEncodedImage(encodedImage, options.bitmapConfig, regionRect, length)
    }
    // CloseableStaticBitmap takes its own clone of the reference, so closing this method's
    // reference in finally releases only this method's hold on the bitmap.
    try {
      maybeApplyTransformation(options.bitmapTransformation, bitmapReference)
      // JPEG results keep the caller's qualityInfo, which allows progressive quality levels. The
      // static path below always reports full quality.
      return CloseableStaticBitmap(
          bitmapReference, qualityInfo, encodedImage.rotationAngle, encodedImage.exifOrientation)
    } finally {
      bitmapReference?.close()
    }
  }

  private fun decodeStaticImage(encodedImage: EncodedImage, options: ImageDecodeOptions): CloseableStaticBitmap {
    val regionRect = this.regionRect
    val bitmapReference: CloseableReference<Bitmap>? = if (regionRect == null) {
      platformDecoder?.decodeFromEncodedImageWithColorSpace(encodedImage, options.bitmapConfig, /* region rect */null, options.colorSpace)
    } else {
      platformDecoder?.decodeFromEncodedImage(encodedImage, options.bitmapConfig, regionRect)
    }
    try {
      maybeApplyTransformation(options.bitmapTransformation, bitmapReference)
      return CloseableStaticBitmap(
          bitmapReference, ImmutableQualityInfo.FULL_QUALITY, encodedImage.rotationAngle,
          encodedImage.exifOrientation)
    } finally {
      bitmapReference?.close()
    }
  }

  /**
   * Unlike GIF, animated WebP has no static fallback and yields null when no WebP decoder is
   * available.
   */
  private fun decodeAnimatedWebp(encodedImage: EncodedImage, length: Int, qualityInfo: QualityInfo, options: ImageDecodeOptions): CloseableImage? {
    // if animatedWebPDecoder is null, return null.
    return if (animatedWebPDecoder == null) {
      null
    } else animatedWebPDecoder!!.decode(encodedImage, length, qualityInfo, options)
    // else, use the animated webp decoder.
  }

  private fun maybeApplyTransformation(
      bitmapTransformation: BitmapTransformation?,
      bitmapReference: CloseableReference<Bitmap>?) {
    // Nothing is done when there is no transformation or the platform decoder produced no bitmap.
    if (bitmapTransformation == null || bitmapReference == null) {
      return
    }

    val bitmap = bitmapReference.get()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
      // The bitmap is marked as having alpha before the transform runs, so a transformation that
      // changes transparency can write alpha values.
      if (bitmapTransformation.modifiesTransparency()) {
        bitmap.setHasAlpha(true)
      }
    }
    // The transformation changes the decoded bitmap in place. The caller then wraps that same
    // bitmap.
    bitmapTransformation.transform(bitmap)
  }

}
