/*
 * Decodes images for a Fresco pipeline by picking a bitmap config from the encoded format, then
 * handing the work to a shared DefaultImageDecoder. The companion builds the factories and
 * decoders lazily from the config given by ImagePipelineConfigProvider, and the default decoder
 * pulls in the GIF, WebP and platform decoders on its first use. decode rejects oversized GIFs,
 * may rebuild the options with a new bitmap config, then delegates. A decode failure, including
 * OutOfMemoryError, is logged and reported to SchemeLauncher, and the method returns null instead
 * of throwing.
 */
package com.tencent.qgame.presentation.widget.fresco.decode

import android.graphics.Bitmap
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imagepipeline.animated.factory.AnimatedFactory
import com.facebook.imagepipeline.animated.factory.AnimatedFactoryProvider
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.decoder.DefaultImageDecoder
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.drawable.DrawableFactory
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.QualityInfo
import com.facebook.imagepipeline.platform.PlatformDecoder
import com.facebook.imagepipeline.platform.PlatformDecoderFactory
import com.facebook.imagepipeline.core.ImagePipelineFactory
import app.popup.binding.SchemeLauncher
import app.util.SinkLogger
import com.tencent.qgame.presentation.widget.fresco.animation.drawable.QGameDrawableFactory
import com.tencent.jaltalor.presentation.widget.fresco.pipeline.ImagePipelineConfigProvider

/**
 * Holds no instance state; every instance shares the decoders held in the companion.
 */
class JaltaLorImageDecoder : ImageDecoder {
    companion object {
        const val TAG = "JaltaLorImageDecoder"

        /** 1M */
        const val MAX_IMAGE_BYTES = 1024*1024L

        /**
         * Lazy initializers run only on first read, so declaration order does not matter, even
         * though defaultDecoderLazy reads platformDecoder, which is declared below it.
         */
        private val drawableFactoryLazy:Lazy<DrawableFactory> = lazy {
            QGameDrawableFactory(SchemeLauncher.getContext())
        }
        /**
         * Combines the pipeline singleton's bitmap factory and memory cache with the config's
         * executors and downscale setting.
         */
        private val animatedFactoryLazy:Lazy<AnimatedFactory> = lazy {
            val config = ImagePipelineConfigProvider.getOrCreateConfig(SchemeLauncher.getContext())
            AnimatedFactoryProvider.getAnimatedFactory(
                    ImagePipelineFactory.getInstance().platformBitmapFactory,
                    config.executorSupplier,
                    ImagePipelineFactory.getInstance().bitmapCountingMemoryCache,
                    config.experiments.shouldDownscaleFrameToDrawableDimensions()
            )
        }
        /**
         * Nullable because AnimatedFactory may return no GIF decoder; the bitmap config comes from
         * the pipeline config, not from the per-call options.
         */
        private val gifDecoderLazy:Lazy<ImageDecoder?> = lazy {
            animatedFactory.getGifDecoder(ImagePipelineConfigProvider.getOrCreateConfig(SchemeLauncher.getContext()).bitmapConfig)
        }
        private val webpDecoderLazy:Lazy<ImageDecoder?> = lazy {
            animatedFactory.getWebPDecoder(ImagePipelineConfigProvider.getOrCreateConfig(SchemeLauncher.getContext()).bitmapConfig)
        }

        /**
         * Reading this reads gifDecoder, webpDecoder and platformDecoder, and in turn
         * animatedFactory.
         */
        private val defaultDecoderLazy:Lazy<DefaultImageDecoder> = lazy {
            DefaultImageDecoder(gifDecoder, webpDecoder, platformDecoder)
        }

        private val platformDecoderLazy:Lazy<PlatformDecoder> = lazy {
            val config = ImagePipelineConfigProvider.getOrCreateConfig(SchemeLauncher.getContext())
            PlatformDecoderFactory.buildPlatformDecoder(
                    config.poolFactory,
                    config.experiments.isGingerbreadDecoderEnabled
            )
        }

        /**
         * Each getter reads its Lazy, so the first read builds the object and later reads return
         * that same instance.
         */
        @JvmStatic
        val drawableFactory:DrawableFactory
            get() = drawableFactoryLazy.value

        @JvmStatic
        val animatedFactory:AnimatedFactory
            get() = animatedFactoryLazy.value

        @JvmStatic
        val gifDecoder:ImageDecoder?
            get() = gifDecoderLazy.value

        @JvmStatic
        val webpDecoder:ImageDecoder?
            get() = webpDecoderLazy.value

        @JvmStatic
        val defaultDecoder:DefaultImageDecoder
            get() = defaultDecoderLazy.value

        @JvmStatic
        val platformDecoder:PlatformDecoder
            get() = platformDecoderLazy.value
    }

    /**
     * The options are replaced only for JPEG or PNG input; every other format is decoded with the
     * caller's options.
     */
    override fun decode(encodedImage: EncodedImage, length: Int, qualityInfo: QualityInfo, options: ImageDecodeOptions): CloseableImage? {
        var imageDecodeOptions = options
        // RGB_565 stays in effect for the JPEG branch of the check below.
        var newBmpConfig = Bitmap.Config.RGB_565
        val bmpConfig = imageDecodeOptions.bitmapConfig
        val format = encodedImage.imageFormat
        if (format === DefaultImageFormats.GIF) {
            // Widening to Long keeps width times height from overflowing Int. The pixel count is
            // compared with MAX_IMAGE_BYTES: 1024x1024 gives 1048576 and passes, while 1025x1024
            // gives 1049600 and returns null.
            val length = encodedImage.width.toLong() * encodedImage.height
            newBmpConfig = Bitmap.Config.ARGB_4444
            if (length > MAX_IMAGE_BYTES) {
                SinkLogger.error(TAG, "${hashCode()}, decode# gif size too large.")
                return null
            }
        }
        if (format === DefaultImageFormats.PNG) {
            newBmpConfig = Bitmap.Config.ARGB_8888
        }
        // 按图片格式重新指定解码使用的 bitmap config
        if (bmpConfig === Bitmap.Config.ARGB_8888 && imageDecodeOptions.minDecodeIntervalMs == 100 && format == DefaultImageFormats.JPEG || format === DefaultImageFormats.PNG) {
            // Copies every other field from the incoming options, so only the bitmap config
            // changes.
            val imageDecodeOptionsBuilder: ImageDecodeOptionsBuilder = ImageDecodeOptionsBuilder().setFrom(imageDecodeOptions)
            imageDecodeOptionsBuilder.setBitmapConfig(newBmpConfig)
            imageDecodeOptions = imageDecodeOptionsBuilder.build()
        }
        var image: CloseableImage? = null
        try {
            image = defaultDecoder.decode(encodedImage, length, qualityInfo, imageDecodeOptions)
        } catch (oom: OutOfMemoryError) {
            oom.printStackTrace()
            SinkLogger.error(TAG, "decode# decode image error: " + oom.message)
            SchemeLauncher.handleDecodeError()
        } catch (t: Throwable) {
            t.printStackTrace()
            SinkLogger.error(TAG, "decode# decode image error: " + t.message)
            SchemeLauncher.handleDecodeError()
        }
        return image
    }
}
