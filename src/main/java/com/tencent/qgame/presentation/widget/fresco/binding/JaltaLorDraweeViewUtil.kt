/*
 * Builds Fresco image requests and Drawee controllers from the app's request, decode and
 * controller parameter holders, and fetches undecoded image bytes without a view.
 * getResizeAndRegionController reads the bit flags in a FrescoResizeParameter and may create a
 * FrescoRegionDecoder. It then calls setRegionAndGetResizeOptions, which returns the target
 * ResizeOptions and may also write a crop rectangle into that same decoder object; the decoder is
 * then placed in the request's decode options. getNormalController follows the same request and
 * controller steps, but takes resize options straight from the request parameters and uses the
 * flags only for the animation bit. loadEncodedImage picks a fetch sequence from
 * QGameProducerSequenceFactory by uri kind, runs it with its own producer context and reports
 * results and failures through one callback.
 */
package com.tencent.qgame.presentation.widget.fresco.binding

import android.graphics.Rect
import android.net.Uri
import androidx.annotation.FloatRange
import com.facebook.common.util.UriUtil
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.listener.BaseRequestListener
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.SettableProducerContext
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.jaltalor.presentation.widget.fresco.FrescoResizeParameter
import com.tencent.jaltalor.presentation.widget.fresco.decode.ExtendedDecodeOptions
import com.tencent.jaltalor.presentation.widget.fresco.decode.FrescoRegionDecoder
import com.tencent.jaltalor.presentation.widget.fresco.drawee.state.DraweeControllerState
import com.tencent.qgame.presentation.widget.fresco.decode.JaltaLorImageDecoder
import com.tencent.qgame.presentation.widget.fresco.decode2.DecodeOptions
import com.tencent.qgame.presentation.widget.fresco.imagepipeline.core.QGameProducerSequenceFactory
import com.tencent.qgame.presentation.widget.fresco.request.ImageRequestParams
import app.core.base.AppContext
import app.util.DeviceUtils
import app.util.SinkLogger

/**
 * Holds nothing but its companion, so every entry point is a static-style call and no instance
 * state exists between calls.
 */
class JaltaLorDraweeViewUtil {

    companion object {

        /**
         * Log tag passed to every SinkLogger error call in this companion.
         */
        const val TAG = "JaltaLorDraweeViewUtil"

        /**
         * Integer codes for ScalingUtils scale types, all distinct from 0 to 8.
         * getFrescoScalTypeInt produces them, and setRegionAndGetResizeOptions switches on them
         * through FrescoResizeParameter.actualImageScaleType.
         */
        private const val SCALE_TYPE_CENTER = 4
        /**
         * Also the fallback code that getFrescoScalTypeInt returns for any scale type it does not
         * recognise.
         */
        const val SCALE_TYPE_CENTER_CROP = 6
        private const val SCALE_TYPE_CENTER_INSIDE = 5
        private const val SCALE_TYPE_FIT_CENTER = 2
        private const val SCALE_TYPE_FIT_START = 1
        private const val SCALE_TYPE_FIT_END = 3
        private const val SCALE_TYPE_FOCUS_CROP = 7
        /**
         * Code 0. In the resize computation it only rescales the requested view size by the
         * fraction and never sets a region.
         */
        const val SCALE_TYPE_FIT_XY = 0
        const val SCALE_TYPE_FIT_BOTTOM_START = 8

        /**
         * Bit flags combined in FrescoResizeParameter.flag. Each feature is on only when its bit
         * is set; for example, flag 3 enables resize and region but not the animation path.
         */
        const val FLAG_ENABLE_RESIZE = 1 shl 0
        const val FLAG_ENABLE_REGION = 1 shl 1
        const val FLAG_ENABLE_ANIMATION_OPTIMIZE = 1 shl 2
        /**
         * Evaluates to 5 (bits 1 and 4), which enables resize and the animation path but leaves
         * region decoding off.
         */
        const val FLAG_DEFAULT = FLAG_ENABLE_RESIZE or FLAG_ENABLE_ANIMATION_OPTIMIZE

        const val ACTUAL_IMAGE_INDEX = 2

        const val IMAGE_FILE_EXTENSION_WEBP = "webp"
        const val IMAGE_FILE_EXTENSION_GIF = "gif"

        /**
         * Fraction applied by fractionTrans to every computed resize dimension; 1 keeps the size
         * unchanged.
         */
        @FloatRange(from = 0.0, to = 1.0)
        const val DEFAULT_FRACTION = 1f

        //按比例换算尺寸，结果不大于0时返回原值
        @JvmStatic
        fun fractionTrans(sourceNum: Float, fraction: Float): Int {
            // toInt truncates toward zero, so 300 with fraction 0.5 gives 150, and 333 with 0.5
            // gives 166.
            val size = (fraction * sourceNum).toInt()
            // Guards against a size that shrinks to nothing: 1 with fraction 0.4 gives 0, so 1 is
            // returned. A negative source is returned as is after truncation.
            return if (size <= 0) sourceNum.toInt() else size
        }

        /**
         * Maps a Fresco ScaleType to the integer codes above by comparing against each
         * ScalingUtils constant in turn. The constants are distinct, so the order of the checks
         * does not change the result. Any other ScaleType, including a custom one, falls through
         * to the center-crop code 6.
         */
        @JvmStatic
        fun getFrescoScalTypeInt(actualImageScaleType: ScalingUtils.ScaleType): Int {
            if (actualImageScaleType == ScalingUtils.ScaleType.CENTER) return SCALE_TYPE_CENTER
            if (actualImageScaleType == ScalingUtils.ScaleType.CENTER_CROP) return SCALE_TYPE_CENTER_CROP
            if (actualImageScaleType == ScalingUtils.ScaleType.CENTER_INSIDE) return SCALE_TYPE_CENTER_INSIDE
            if (actualImageScaleType == ScalingUtils.ScaleType.FIT_CENTER) return SCALE_TYPE_FIT_CENTER
            if (actualImageScaleType == ScalingUtils.ScaleType.FIT_END) return SCALE_TYPE_FIT_END
            if (actualImageScaleType == ScalingUtils.ScaleType.FIT_START) return SCALE_TYPE_FIT_START
            if (actualImageScaleType == ScalingUtils.ScaleType.FIT_XY) return SCALE_TYPE_FIT_XY
            if (actualImageScaleType == ScalingUtils.ScaleType.FOCUS_CROP) return SCALE_TYPE_FOCUS_CROP
            return if (actualImageScaleType == ScalingUtils.ScaleType.FIT_BOTTOM_START) SCALE_TYPE_FIT_BOTTOM_START else SCALE_TYPE_CENTER_CROP
        }

        /**
         * Runs a Fresco fetch sequence straight to an EncodedImage, without decoding or a Drawee
         * view. Every error path, whether a wrong factory type, an unsupported uri, a null result,
         * a producer failure or a thrown exception, invokes the callback with a null image and a
         * Throwable. The uri argument is always imageUri.toString().
         */
        @JvmStatic
        fun loadEncodedImage(
            imageUri: Uri,
            resizeOptions: ResizeOptions?,
            rotationOptions: RotationOptions?,
            callback: (uri: String, encodedImage: EncodedImage?, throwable: Throwable?) -> Unit
        ) {
            // Everything up to starting the producer runs inside this try, so synchronous
            // exceptions reach the catch below and the callback instead of the caller.
            try {
                val imagePipeline = Fresco.getImagePipeline()
                val producerSequenceFactory = imagePipeline.producerSequenceFactory
                // The fetch-sequence getters used below exist only on the app's factory type; a
                // pipeline configured with any other factory is rejected before any fetching
                // starts.
                if (producerSequenceFactory !is QGameProducerSequenceFactory) {
                    // hashCode() here belongs to the companion object, so the same value appears
                    // in every log line from this method.
                    SinkLogger.e(TAG, "${hashCode()}, loadEncodedImage# producerSequenceFactory is not QGameProducerSequenceFactory type!")
                    // callback.invoke returns Unit, so this both reports the error and leaves the
                    // method in one statement.
                    return callback.invoke(imageUri.toString(), null, Throwable("producerSequenceFactory is not QGameProducerSequenceFactory type!, uri: $imageUri"))
                }
                // The first match wins: network first, then a local file, then a local resource. Any
                // other uri yields null and is reported as an error.
                val encodeImageProducer = when {
                    UriUtil.isNetworkUri(imageUri) -> producerSequenceFactory.commonNetworkFetchToEncodedMemorySequence
                    UriUtil.isLocalFileUri(imageUri) -> producerSequenceFactory.localFileFetchToEncodedMemorySequence
                    UriUtil.isLocalResourceUri(imageUri) -> producerSequenceFactory.localResourceFetchToEncodedMemorySequence
                    else -> {
                        SinkLogger.e(TAG, "${hashCode()}, loadEncodedImage# unknown uri!")
                        null
                    }
                }
                // Only reachable through the else branch above, or if the factory returns a null
                // sequence for a recognised uri.
                if (encodeImageProducer == null) {
                    SinkLogger.e(TAG, "${hashCode()}, loadEncodedImage# get Producer instance from ProducerSequenceFactory fail!")
                    return callback.invoke(imageUri.toString(), null, Throwable("get Producer instance from ProducerSequenceFactory fail!, uri: $imageUri"))
                }
                // Id taken from the pipeline, so this ad-hoc producer context is identified the
                // same way as pipeline-issued requests.
                val uniqueId = imagePipeline.generateUniqueFutureId()
                // A bare BaseRequestListener gives the producer context a listener to call without
                // forwarding events anywhere.
                val listener = BaseRequestListener()
                // Resize and rotation are copied only when supplied; otherwise the builder keeps
                // Fresco's defaults for the request.
                val builder = ImageRequestBuilder.newBuilderWithSource(imageUri).apply {
                    resizeOptions?.let { setResizeOptions(resizeOptions) }
                    rotationOptions?.let { setRotationOptions(rotationOptions) }
                }
                val imageRequest = builder.build()
                // Arguments, in order: request, id, listener, no caller context, full-fetch lowest
                // request level, not a prefetch, and whether intermediate results are expected.
                // The last is true for any non-network uri or for a progressive request; for
                // example, a local file uri expects intermediate results even when progressive
                // rendering is off.
                val context = SettableProducerContext(
                    imageRequest,
                    uniqueId,
                    listener,
                    null,
                    ImageRequest.RequestLevel.FULL_FETCH,
                    false,
                    imageRequest.progressiveRenderingEnabled || !UriUtil.isNetworkUri(imageRequest.sourceUri),
                    imageRequest.priority
                )
                // Receives whatever the producer emits. Each delivered result triggers the
                // callback again, because the status bits are only logged and never checked for a
                // final result.
                val consumer = object : Consumer<EncodedImage> {
                    override fun onNewResult(newResult: EncodedImage?, status: Int) {
                        if (newResult != null) {
                            // The EncodedImage is handed to the callback as delivered, with no
                            // copy or close in this method.
                            callback.invoke(imageUri.toString(), newResult, null)
                        } else {
                            SinkLogger.e(TAG, "${hashCode()}, loadEncodedImage#onNewResult# uri: ${imageUri.toString()}, status: $status, newResult is null!")
                            // A null result is turned into an error whose message carries the
                            // status bits for diagnosis.
                            callback.invoke(imageUri.toString(), null, Throwable("uri: ${imageUri.toString()}, status: $status, newResult is null!"))
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        SinkLogger.e(TAG, "${hashCode()}, loadEncodedImage#onFailure# uri: $imageUri, load img to get EncodeImage error: ${t?.message}")
                        // The producer's throwable becomes the cause of a new Throwable, so
                        // callers must look at cause for the original; a null t yields a Throwable
                        // with no cause.
                        callback.invoke(imageUri.toString(), null, Throwable(t))
                    }

                    override fun onCancellation() {
                    }

                    override fun onProgressUpdate(progress: Float) {
                    }
                }
                // Starts the fetch. Results arrive only through the consumer above, so this method
                // itself returns nothing useful.
                encodeImageProducer.produceResults(consumer, context)
            } catch (e: Exception) {
                SinkLogger.e(TAG, "requestImage error: ${e.message}")
                callback.invoke(imageUri.toString(), null, e)
            }
        }

        /**
         * Builds a controller whose request size and optional crop region come from
         * FrescoResizeParameter. The flag bits decide three things: whether a FrescoRegionDecoder
         * replaces the delegate's decoder, whether the computed ResizeOptions are applied, and
         * whether the app's drawable factory and the animation customFlag are used.
         * Caller-supplied request settings are copied over afterwards.
         */
        @JvmStatic
        fun getResizeAndRegionController(
            imageRequestBuilderDelegate: ImageRequestParams,
            decodeOptionsBuilderDelegate: DecodeOptions,
            pipelineDraweeControllerBuilderDelegate: DraweeControllerState,
            frescoResizeAndRegionParameter: FrescoResizeParameter
        ): AbstractDraweeController<Any, Any> {
            // Kotlin's infix and binds tighter than ==, so this is (flag and 2) == 2, a pure test
            // of the region bit.
            val regionImageDecoder = if (frescoResizeAndRegionParameter.flag and FLAG_ENABLE_REGION == FLAG_ENABLE_REGION) {
                FrescoRegionDecoder()
            } else {
                null
            }
            // Called even when the region bit is off. It then only computes sizes, because every
            // region write is guarded by a null check or a safe call on the decoder.
            val resizeOptions = setRegionAndGetResizeOptions(regionImageDecoder, frescoResizeAndRegionParameter)

            // Same bit as above with the test inverted: with region on, the delegate's decoder is
            // replaced by the freshly created region decoder, whose rect may already be set.
            val imageDecoder = if (frescoResizeAndRegionParameter.flag and FLAG_ENABLE_REGION != FLAG_ENABLE_REGION) {
                decodeOptionsBuilderDelegate.imageDecoder
            } else {
                regionImageDecoder
            }

            val imageDecodeOptionsBuilder = ImageDecodeOptions.newBuilder()
            imageDecodeOptionsBuilder.apply {
                setMinDecodeIntervalMs(decodeOptionsBuilderDelegate.jpegQuality)
                setCustomImageDecoder(imageDecoder)
                setDecodeAllFrames(decodeOptionsBuilderDelegate.useLastFrameForPreview)
                setDecodePreviewFrame(decodeOptionsBuilderDelegate.decodeAllFrames)
                setUseLastFrameForPreview(decodeOptionsBuilderDelegate.forceStaticImage)
                setForceStaticImage(decodeOptionsBuilderDelegate.decodePreviewFrame)
                setBitmapConfig(decodeOptionsBuilderDelegate.bitmapConfig)
                setBitmapTransformation(decodeOptionsBuilderDelegate.transformation)
                setColorSpace(decodeOptionsBuilderDelegate.colorSpace)
            }

            val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(imageRequestBuilderDelegate.mSourceUri)
            // Wraps the built-up builder so the animation bit can travel with the decode options
            // as customFlag.
            val extendedDecodeOptions = ExtendedDecodeOptions(imageDecodeOptionsBuilder)
            extendedDecodeOptions.customFlag = frescoResizeAndRegionParameter.flag and FLAG_ENABLE_ANIMATION_OPTIMIZE == FLAG_ENABLE_ANIMATION_OPTIMIZE
            imageRequestBuilder.setImageDecodeOptions(extendedDecodeOptions)
            // Resize applies only when its bit is set and a size was computed; a null from a
            // negative resize dimension leaves the request unresized even with the bit on.
            if (frescoResizeAndRegionParameter.flag and FLAG_ENABLE_RESIZE == FLAG_ENABLE_RESIZE && resizeOptions != null) {
                imageRequestBuilder.setResizeOptions(resizeOptions)
            }
            // Each optional delegate value overrides the builder only when non-null, so unset
            // fields keep Fresco's defaults.
            imageRequestBuilderDelegate.thumbnailOnly?.let { imageRequestBuilder.setResizingAllowedOverride(it) }
            imageRequestBuilderDelegate.bytesRange?.let { imageRequestBuilder.setBytesRange(it) }
            imageRequestBuilderDelegate.requestListener?.let { imageRequestBuilder.setRequestListener(it) }
            imageRequestBuilderDelegate.prefetch?.let { imageRequestBuilder.setShouldDecodePrefetches(it) }
            imageRequestBuilder.apply {
                // Caches are on by default in the builder, so only a false value needs an explicit
                // call.
                if (!imageRequestBuilderDelegate.memoryCacheEnabled) disableMemoryCache()
                if (!imageRequestBuilderDelegate.diskCacheEnabled) disableDiskCache()
                setRequestPriority(imageRequestBuilderDelegate.priority)
                setCacheChoice(imageRequestBuilderDelegate.cacheChoice)
                imageRequestBuilderDelegate.postprocessor?.let { setPostprocessor(it) }
                setLowestPermittedRequestLevel(imageRequestBuilderDelegate.requestLevel)
                // Rotation from the delegate is applied only when present, unlike
                // getNormalController, which passes it through even when null.
                imageRequestBuilderDelegate.rotationOptions?.let { setRotationOptions(it) }
                setProgressiveRenderingEnabled(imageRequestBuilderDelegate.progressiveRendering)
                setLocalThumbnailPreviewsEnabled(imageRequestBuilderDelegate.autoRotate)
            }

            // Controller assembly from the controller-state delegate; the request built above is
            // fixed before the drawable factory and listener are attached.
            val pipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder()
            pipelineDraweeControllerBuilder.apply {
                setOldController(pipelineDraweeControllerBuilderDelegate.imageRequest)
                setAutoPlayAnimations(pipelineDraweeControllerBuilderDelegate.visible)
                setCallerContext(pipelineDraweeControllerBuilderDelegate.callerContext)
                setImageRequest(imageRequestBuilder.build())

                // With the animation bit set, the shared JaltaLorImageDecoder.drawableFactory wins
                // and any factory on the delegate is ignored; otherwise the delegate's factory is
                // used only if it has one.
                if (frescoResizeAndRegionParameter.flag and FLAG_ENABLE_ANIMATION_OPTIMIZE == FLAG_ENABLE_ANIMATION_OPTIMIZE) {
                    setCustomDrawableFactory(JaltaLorImageDecoder.drawableFactory)
                } else {
                    pipelineDraweeControllerBuilderDelegate.drawableFactory?.let { setCustomDrawableFactory(it) }
                }

                setControllerListener(pipelineDraweeControllerBuilderDelegate.controllerListener)
            }
            // The single return path, so a controller is always produced once no exception is
            // thrown.
            return pipelineDraweeControllerBuilder.build()
        }

        /**
         * Same pipeline as getResizeAndRegionController but without region decoding or computed
         * sizes. The decoder always comes from the decode delegate, and resize options come from
         * the request delegate. The resize parameter is read only for the animation bit. Although
         * the return type is nullable, the only return is the built controller.
         */
        @JvmStatic
        fun getNormalController(
            imageRequestBuilderDelegate: ImageRequestParams,
            decodeOptionsBuilderDelegate: DecodeOptions,
            pipelineDraweeControllerBuilderDelegate: DraweeControllerState,
            frescoResizeAndRegionParameter: FrescoResizeParameter
        ): AbstractDraweeController<Any, Any>? {

            val imageDecodeOptionsBuilder = ImageDecodeOptions.newBuilder()
            imageDecodeOptionsBuilder.apply {
                setMinDecodeIntervalMs(decodeOptionsBuilderDelegate.jpegQuality)
                setDecodePreviewFrame(decodeOptionsBuilderDelegate.decodeAllFrames)
                setUseLastFrameForPreview(decodeOptionsBuilderDelegate.forceStaticImage)
                setDecodeAllFrames(decodeOptionsBuilderDelegate.useLastFrameForPreview)
                setForceStaticImage(decodeOptionsBuilderDelegate.decodePreviewFrame)
                setBitmapConfig(decodeOptionsBuilderDelegate.bitmapConfig)
                // No region decoder exists on this path, so the delegate's decoder, which may be
                // null, is used unchanged.
                setCustomImageDecoder(decodeOptionsBuilderDelegate.imageDecoder)
                setBitmapTransformation(decodeOptionsBuilderDelegate.transformation)
                setColorSpace(decodeOptionsBuilderDelegate.colorSpace)
            }

            val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(imageRequestBuilderDelegate.mSourceUri)

            // Set before the decode options here; each builder setter stands on its own, so the
            // position differs from the other method without changing the result.
            imageRequestBuilder.setCacheChoice(imageRequestBuilderDelegate.cacheChoice)
            val extendedDecodeOptions = ExtendedDecodeOptions(imageDecodeOptionsBuilder)
            // Same animation-bit test as in getResizeAndRegionController, so both controllers
            // carry an equal customFlag for equal flags.
            extendedDecodeOptions.customFlag = frescoResizeAndRegionParameter.flag and FLAG_ENABLE_ANIMATION_OPTIMIZE == FLAG_ENABLE_ANIMATION_OPTIMIZE
            imageRequestBuilder.setImageDecodeOptions(extendedDecodeOptions)
            // The caller's own ResizeOptions, if any, are used as is; no fraction or scale-type
            // logic runs on this path.
            imageRequestBuilderDelegate.resizeOptions?.let { imageRequestBuilder.setResizeOptions(it) }
            imageRequestBuilderDelegate.thumbnailOnly?.let { imageRequestBuilder.setResizingAllowedOverride(it) }
            imageRequestBuilderDelegate.bytesRange?.let { imageRequestBuilder.setBytesRange(it) }
            imageRequestBuilderDelegate.requestListener?.let { imageRequestBuilder.setRequestListener(it) }
            imageRequestBuilderDelegate.prefetch?.let { imageRequestBuilder.setShouldDecodePrefetches(it) }
            imageRequestBuilder.apply {
                if (!imageRequestBuilderDelegate.memoryCacheEnabled) disableMemoryCache()
                if (!imageRequestBuilderDelegate.diskCacheEnabled) disableDiskCache()
                setRequestPriority(imageRequestBuilderDelegate.priority)
                imageRequestBuilderDelegate.postprocessor?.let { setPostprocessor(it) }
                setLowestPermittedRequestLevel(imageRequestBuilderDelegate.requestLevel)
                // Passed without a null check, so a null value from the delegate reaches the
                // builder directly.
                setRotationOptions(imageRequestBuilderDelegate.rotationOptions)
                setProgressiveRenderingEnabled(imageRequestBuilderDelegate.progressiveRendering)
                setLocalThumbnailPreviewsEnabled(imageRequestBuilderDelegate.autoRotate)
            }

            val pipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder()
            pipelineDraweeControllerBuilder.apply {
                setOldController(pipelineDraweeControllerBuilderDelegate.imageRequest)
                setAutoPlayAnimations(pipelineDraweeControllerBuilderDelegate.visible)
                setCallerContext(pipelineDraweeControllerBuilderDelegate.callerContext)
                setImageRequest(imageRequestBuilder.build())

                // Same factory choice as the region path: the animation bit overrides the
                // delegate's factory.
                if (frescoResizeAndRegionParameter.flag and FLAG_ENABLE_ANIMATION_OPTIMIZE == FLAG_ENABLE_ANIMATION_OPTIMIZE) {
                    setCustomDrawableFactory(JaltaLorImageDecoder.drawableFactory)
                } else {
                    pipelineDraweeControllerBuilderDelegate.drawableFactory?.let { setCustomDrawableFactory(it) }
                }

                setControllerListener(pipelineDraweeControllerBuilderDelegate.controllerListener)
            }
            return pipelineDraweeControllerBuilder.build()
        }

        /**
         * Computes the decode size for the view size resizeWidth x resizeHeight and the image size
         * imgWidth x imgHeight under the given scale-type code. When a decoder is supplied, it may
         * also set its regionRect as a side effect. Returns null only for negative view
         * dimensions. Most paths return fraction-scaled sizes. The CENTER branches with a decoder
         * instead return the full image size together with a third argument based on the screen
         * width plus one.
         */
        private fun setRegionAndGetResizeOptions(
            regionImageDecoder: FrescoRegionDecoder?,
            resizeAndRegionParameter: FrescoResizeParameter
        ): ResizeOptions? {
            // Zero passes this check. A zero view dimension later divides in floating point,
            // making scaleX or scaleY infinite or NaN rather than throwing.
            if (resizeAndRegionParameter.resizeHeight < 0 || resizeAndRegionParameter.resizeWidth < 0) {
                SinkLogger.e(TAG, "setRegionAndGetResizeOptions# resize dimension must larger 0!")
                return null
            }
            // Default result, also used for the unknown-image-size return below; most branches
            // then overwrite it.
            var resizeOptionsWidth =
                fractionTrans(resizeAndRegionParameter.resizeWidth.toFloat(), resizeAndRegionParameter.fraction)
            var resizeOptionsHeight =
                fractionTrans(resizeAndRegionParameter.resizeHeight.toFloat(), resizeAndRegionParameter.fraction)

            // Without valid image dimensions no scale can be derived, so the plain fraction-scaled
            // view size is returned and no region is set.
            if (resizeAndRegionParameter.imgWidth < 0 || resizeAndRegionParameter.imgHeight < 0) {
                SinkLogger.e(TAG, "setRegionAndGetResizeOptions# img dimension must larger 0!")
                return ResizeOptions(resizeOptionsWidth, resizeOptionsHeight)
            }
            // Ratios of image to view size: above 1 means the image is larger on that axis. For a
            // 1000x500 image in a 200x200 view, scaleX is 5 and scaleY is 2.5.
            val scaleX = resizeAndRegionParameter.imgWidth.toFloat() / resizeAndRegionParameter.resizeWidth
            val scaleY = resizeAndRegionParameter.imgHeight.toFloat() / resizeAndRegionParameter.resizeHeight
            when (resizeAndRegionParameter.actualImageScaleType) {
                // Same values as the defaults; stretching needs neither an aspect calculation nor
                // a region.
                SCALE_TYPE_FIT_XY -> {
                    resizeOptionsWidth = fractionTrans(
                        resizeAndRegionParameter.resizeWidth.toFloat(),
                        resizeAndRegionParameter.fraction
                    )
                    resizeOptionsHeight = fractionTrans(
                        resizeAndRegionParameter.resizeHeight.toFloat(),
                        resizeAndRegionParameter.fraction
                    )
                }

                // Fits the image inside the view by its dominant axis. For 1000x500 in 200x200 the
                // outer else runs, scaleX 5 > 2.5, so the result is 200 x 500/5 = 200x100. For
                // 100x50 the first branch runs, scaleX 0.5 > 0.25, giving 200 x 50/0.5 = 200x100,
                // so smaller images are sized up too.
                SCALE_TYPE_FIT_START, SCALE_TYPE_FIT_CENTER, SCALE_TYPE_FIT_END, SCALE_TYPE_FIT_BOTTOM_START -> {
                    //按scaleX、scaleY中较大者等比计算resize尺寸
                    if (resizeAndRegionParameter.imgWidth < resizeAndRegionParameter.resizeWidth) {
                        // Narrower image: the width-led fit is chosen only when the image is also
                        // shorter and relatively wider; otherwise the height-led fit is used.
                        if (resizeAndRegionParameter.imgHeight < resizeAndRegionParameter.resizeHeight && scaleX > scaleY) {
                            resizeOptionsWidth = fractionTrans(
                                resizeAndRegionParameter.resizeWidth.toFloat(),
                                resizeAndRegionParameter.fraction
                            )
                            resizeOptionsHeight = fractionTrans(
                                resizeAndRegionParameter.imgHeight / scaleX,
                                resizeAndRegionParameter.fraction
                            )
                        } else {
                            resizeOptionsWidth = fractionTrans(
                                resizeAndRegionParameter.imgWidth / scaleY,
                                resizeAndRegionParameter.fraction
                            )
                            resizeOptionsHeight = fractionTrans(
                                resizeAndRegionParameter.resizeHeight.toFloat(),
                                resizeAndRegionParameter.fraction
                            )
                        }
                    } else {
                        // Image at least as wide as the view: a shorter image or a dominant width
                        // ratio leads by width. For example, 400x100 in 200x200 gives 200 x 100/2
                        // = 200x50.
                        if (resizeAndRegionParameter.imgHeight < resizeAndRegionParameter.resizeHeight || scaleX > scaleY) {
                            resizeOptionsWidth = fractionTrans(
                                resizeAndRegionParameter.resizeWidth.toFloat(), resizeAndRegionParameter.fraction
                            )
                            resizeOptionsHeight =
                                fractionTrans(resizeAndRegionParameter.imgHeight / scaleX,
                                    resizeAndRegionParameter.fraction)
                        } else {
                            resizeOptionsWidth = fractionTrans(
                                resizeAndRegionParameter.imgWidth / scaleY,
                                resizeAndRegionParameter.fraction
                            )
                            resizeOptionsHeight = fractionTrans(
                                resizeAndRegionParameter.resizeHeight.toFloat(),
                                resizeAndRegionParameter.fraction
                            )
                        }
                    }
                }

                // CENTER never scales: along each axis the result is the image size if it fits,
                // else the view size. Crop rectangles are centred, and each sub-branch with a
                // decoder returns early instead of reaching the shared return.
                SCALE_TYPE_CENTER -> {
                    //图片超出resize尺寸时居中截取region，并按原图尺寸解码
                    if (resizeAndRegionParameter.imgWidth < resizeAndRegionParameter.resizeWidth) {
                        // Whole image fits, so the image size itself is requested and no region is
                        // set.
                        if (resizeAndRegionParameter.imgHeight <= resizeAndRegionParameter.resizeHeight) {
                            resizeOptionsWidth = fractionTrans(
                                resizeAndRegionParameter.imgWidth.toFloat(),
                                resizeAndRegionParameter.fraction
                            )
                            resizeOptionsHeight = fractionTrans(
                                resizeAndRegionParameter.imgHeight.toFloat(),
                                resizeAndRegionParameter.fraction
                            )
                        } else {
                            // Only height overflows. For 100x400 in 200x200 the size is 100x200;
                            // with a decoder, top = (400-200)/2 = 100 and the region is
                            // (0,100,100,300).
                            resizeOptionsWidth = fractionTrans(
                                resizeAndRegionParameter.imgWidth.toFloat(),
                                resizeAndRegionParameter.fraction
                            )
                            resizeOptionsHeight = fractionTrans(
                                resizeAndRegionParameter.resizeHeight.toFloat(),
                                resizeAndRegionParameter.fraction
                            )
                            if (regionImageDecoder != null) {
                                val regionTop = (resizeAndRegionParameter.imgHeight - resizeAndRegionParameter.resizeHeight) / 2f
                                regionImageDecoder.regionRect = (
                                    Rect(
                                        0,
                                        regionTop.toInt(),
                                        (resizeAndRegionParameter.imgWidth).toFloat().toInt(),
                                        (resizeAndRegionParameter.imgHeight - regionTop).toInt()
                                    )
                                )
                                // The width and height here are the full image size and skip the
                                // fraction, since the region, not downscaling, trims the image.
                                // Without a decoder, the fraction-scaled sizes above reach the
                                // final return instead.
                                return ResizeOptions(
                                    resizeAndRegionParameter.imgWidth,
                                    resizeAndRegionParameter.imgHeight,
                                    Math.max(DeviceUtils.getScreenWidth(AppContext.getContext()), DeviceUtils.getScreenWidth(AppContext.getContext())) + 1.0f
                                )
                            }
                        }
                    } else if (resizeAndRegionParameter.imgHeight <= resizeAndRegionParameter.resizeHeight) {
                        // Only width overflows. For 400x100 in 200x200 the size is 200x100; with a
                        // decoder, left = 100 and the region is (100,0,300,100).
                        resizeOptionsWidth = fractionTrans(
                            resizeAndRegionParameter.resizeWidth.toFloat(),
                            resizeAndRegionParameter.fraction
                        )
                        resizeOptionsHeight = fractionTrans(
                            resizeAndRegionParameter.imgHeight.toFloat(),
                            resizeAndRegionParameter.fraction
                        )
                        if (regionImageDecoder != null) {
                            val regionLeft = (resizeAndRegionParameter.imgWidth - resizeAndRegionParameter.resizeWidth) / 2f
                            regionImageDecoder.regionRect = (
                                Rect(
                                    regionLeft.toInt(),
                                    0,
                                    (resizeAndRegionParameter.imgWidth - regionLeft).toInt(),
                                    (resizeAndRegionParameter.imgHeight).toFloat().toInt()
                                )
                            )
                            return ResizeOptions(
                                resizeAndRegionParameter.imgWidth,
                                resizeAndRegionParameter.imgHeight,
                                Math.max(DeviceUtils.getScreenWidth(AppContext.getContext()), DeviceUtils.getScreenWidth(AppContext.getContext())) + 1.0f
                            )
                        }
                    } else {
                        // Both axes overflow. For 400x400 in 200x200, left and top are both 100
                        // and the region is (100,100,300,300).
                        resizeOptionsWidth = fractionTrans(
                            resizeAndRegionParameter.resizeWidth.toFloat(),
                            resizeAndRegionParameter.fraction
                        )
                        resizeOptionsHeight = fractionTrans(
                            resizeAndRegionParameter.resizeHeight.toFloat(),
                            resizeAndRegionParameter.fraction
                        )
                        if (regionImageDecoder != null) {
                            val regionLeft = (resizeAndRegionParameter.imgWidth - resizeAndRegionParameter.resizeWidth) / 2f
                            val regionTop = (resizeAndRegionParameter.imgHeight - resizeAndRegionParameter.resizeHeight) / 2f
                            regionImageDecoder.regionRect = (
                                Rect(
                                    regionLeft.toInt(),
                                    regionTop.toInt(),
                                    (resizeAndRegionParameter.imgWidth - regionLeft).toInt(),
                                    (resizeAndRegionParameter.imgHeight - regionTop).toInt()
                                )
                            )
                            return ResizeOptions(
                                resizeAndRegionParameter.imgWidth,
                                resizeAndRegionParameter.imgHeight,
                                Math.max(DeviceUtils.getScreenWidth(AppContext.getContext()), DeviceUtils.getScreenWidth(AppContext.getContext())) + 1.0f
                            )
                        }
                    }
                }

                // CENTER_INSIDE only shrinks. The image size is kept when both axes fit; otherwise
                // it is fitted by the overflowing axis. No region is ever set here.
                SCALE_TYPE_CENTER_INSIDE -> {
                    //图片宽高都小于resize尺寸时使用原图尺寸
                    if (resizeAndRegionParameter.imgWidth < resizeAndRegionParameter.resizeWidth) {
                        if (resizeAndRegionParameter.imgHeight < resizeAndRegionParameter.resizeHeight) {
                            resizeOptionsWidth = fractionTrans(
                                resizeAndRegionParameter.imgWidth.toFloat(),
                                resizeAndRegionParameter.fraction
                            )
                            resizeOptionsHeight = fractionTrans(
                                resizeAndRegionParameter.imgHeight.toFloat(),
                                resizeAndRegionParameter.fraction
                            )
                        } else {
                            // Height overflows. For 100x400 in 200x200, scaleY is 2, so the result
                            // is 100/2 x 200 = 50x200.
                            resizeOptionsWidth = fractionTrans(
                                resizeAndRegionParameter.imgWidth / scaleY,
                                resizeAndRegionParameter.fraction
                            )
                            resizeOptionsHeight = fractionTrans(
                                resizeAndRegionParameter.resizeHeight.toFloat(), resizeAndRegionParameter.fraction
                            )
                        }
                    } else {
                        // At least as wide as the view. For 400x100, scaleX 2 > 0.5 gives 200 x
                        // 100/2 = 200x50.
                        if (resizeAndRegionParameter.imgHeight < resizeAndRegionParameter.resizeHeight || scaleX > scaleY) {
                            resizeOptionsWidth = fractionTrans(
                                resizeAndRegionParameter.resizeWidth.toFloat(), resizeAndRegionParameter.fraction
                            )
                            resizeOptionsHeight = fractionTrans(
                                resizeAndRegionParameter.imgHeight / scaleX,
                                resizeAndRegionParameter.fraction
                            )
                        } else {
                            resizeOptionsWidth = fractionTrans(
                                resizeAndRegionParameter.imgWidth / scaleY,
                                resizeAndRegionParameter.fraction
                            )
                            resizeOptionsHeight = fractionTrans(
                                resizeAndRegionParameter.resizeHeight.toFloat(), resizeAndRegionParameter.fraction
                            )
                        }
                    }
                }

                // Crop types always request the fraction-scaled view size; only the region
                // differs. A region is written only when a decoder exists, through the safe calls
                // below.
                SCALE_TYPE_CENTER_CROP, SCALE_TYPE_FOCUS_CROP -> {
                    resizeOptionsWidth = fractionTrans(
                        resizeAndRegionParameter.resizeWidth.toFloat(),
                        resizeAndRegionParameter.fraction
                    )
                    resizeOptionsHeight = fractionTrans(
                        resizeAndRegionParameter.resizeHeight.toFloat(),
                        resizeAndRegionParameter.fraction
                    )

                    //按焦点位置截取region
                    if (resizeAndRegionParameter.imgWidth < resizeAndRegionParameter.resizeWidth) {
                        // The region keeps the full axis that limits the crop and trims the other
                        // by the leftover times the focus point. On the trimmed axis, focus 0
                        // keeps the leading edge and 1 keeps the trailing edge.
                        if (resizeAndRegionParameter.imgHeight < resizeAndRegionParameter.resizeHeight && scaleX > scaleY) {
                            regionImageDecoder?.regionRect = (
                                Rect(
                                    ((resizeAndRegionParameter.imgWidth - resizeAndRegionParameter.resizeWidth * scaleY) * resizeAndRegionParameter.focusPoint.x).toInt(),
                                    0,
                                    (resizeAndRegionParameter.imgWidth - (resizeAndRegionParameter.imgWidth - resizeAndRegionParameter.resizeWidth * scaleY) * (1 - resizeAndRegionParameter.focusPoint.x)).toFloat().toInt(),
                                    (resizeAndRegionParameter.imgHeight).toFloat().toInt()
                                )
                            )
                        } else {
                            // Height is trimmed: the kept height is resizeHeight * scaleX, and the
                            // focus y splits the remaining rows above and below.
                            regionImageDecoder?.regionRect = (
                                Rect(
                                    0,
                                    ((resizeAndRegionParameter.imgHeight - resizeAndRegionParameter.resizeHeight * scaleX) * resizeAndRegionParameter.focusPoint.y).toInt(),
                                    (resizeAndRegionParameter.imgWidth).toFloat().toInt(),
                                    (resizeAndRegionParameter.imgHeight - (resizeAndRegionParameter.imgHeight - resizeAndRegionParameter.resizeHeight * scaleX) * (1 - resizeAndRegionParameter.focusPoint.y)).toFloat().toInt()
                                )
                            )
                        }
                    } else {
                        if (resizeAndRegionParameter.imgHeight < resizeAndRegionParameter.resizeHeight) {
                            // Shorter image: width is trimmed to resizeWidth * scaleY so that the
                            // region matches the view's aspect ratio.
                            regionImageDecoder?.regionRect = (
                                Rect(
                                    ((resizeAndRegionParameter.imgWidth - resizeAndRegionParameter.resizeWidth * scaleY) * resizeAndRegionParameter.focusPoint.x).toInt(),
                                    0,
                                    (resizeAndRegionParameter.imgWidth - (resizeAndRegionParameter.imgWidth - resizeAndRegionParameter.resizeWidth * scaleY) * (1 - resizeAndRegionParameter.focusPoint.x)).toFloat().toInt(),
                                    (resizeAndRegionParameter.imgHeight).toFloat().toInt()
                                )
                            )
                        } else {
                            if (scaleX > scaleY) {
                                // For 1000x500 in 200x200 with focus x 0.5: the leftover is 1000 -
                                // 200*2.5 = 500, left = 250, right = 1000 - 250 = 750, and the
                                // region is (250,0,750,500), a square like the view.
                                regionImageDecoder?.regionRect = (
                                    Rect(
                                        ((resizeAndRegionParameter.imgWidth - resizeAndRegionParameter.resizeWidth * scaleY) * resizeAndRegionParameter.focusPoint.x).toInt(),
                                        0,
                                        (resizeAndRegionParameter.imgWidth - (resizeAndRegionParameter.imgWidth - resizeAndRegionParameter.resizeWidth * scaleY) * (1 - resizeAndRegionParameter.focusPoint.x)).toFloat().toInt(),
                                        (resizeAndRegionParameter.imgHeight).toFloat().toInt()
                                    )
                                )
                            } else {
                                // Taller relative to the view: the full width is kept and rows are
                                // trimmed around the focus y.
                                regionImageDecoder?.regionRect = (
                                    Rect(
                                        0,
                                        ((resizeAndRegionParameter.imgHeight - resizeAndRegionParameter.resizeHeight * scaleX) * resizeAndRegionParameter.focusPoint.y).toInt(),
                                        (resizeAndRegionParameter.imgWidth).toFloat().toInt(),
                                        (resizeAndRegionParameter.imgHeight - (resizeAndRegionParameter.imgHeight - resizeAndRegionParameter.resizeHeight * scaleX) * (1 - resizeAndRegionParameter.focusPoint.y)).toFloat().toInt()
                                    )
                                )
                            }
                        }
                    }
                }

                else -> {
                    // Any code not matched above. The size request is the same as for the crop
                    // types, and the region uses the same formulas with the leftover split evenly
                    // in half, i.e. a fixed focus of 0.5.
                    resizeOptionsWidth = fractionTrans(
                        resizeAndRegionParameter.resizeWidth.toFloat(),
                        resizeAndRegionParameter.fraction
                    )
                    resizeOptionsHeight = fractionTrans(
                        resizeAndRegionParameter.resizeHeight.toFloat(),
                        resizeAndRegionParameter.fraction
                    )
                    //居中截取region
                    if (resizeAndRegionParameter.imgWidth < resizeOptionsWidth) {
                        // Same branch choice as the crop types, with a centred trim on the width
                        // axis.
                        if (resizeAndRegionParameter.imgHeight < resizeAndRegionParameter.resizeHeight && scaleX > scaleY) {
                            regionImageDecoder?.regionRect = (
                                Rect(
                                    ((resizeAndRegionParameter.imgWidth - resizeAndRegionParameter.resizeWidth * scaleY) / 2f).toInt(),
                                    0,
                                    (resizeAndRegionParameter.imgWidth - ((resizeAndRegionParameter.imgWidth - resizeAndRegionParameter.resizeWidth * scaleY) / 2f)).toInt(),
                                    (resizeAndRegionParameter.imgHeight).toFloat().toInt()
                                )
                            )
                        } else {
                            regionImageDecoder?.regionRect = (
                                Rect(
                                    0,
                                    ((resizeAndRegionParameter.imgHeight - resizeAndRegionParameter.resizeHeight * scaleX) / 2f).toInt(),
                                    (resizeAndRegionParameter.imgWidth).toFloat().toInt(),
                                    (resizeAndRegionParameter.imgHeight - ((resizeAndRegionParameter.imgHeight - resizeAndRegionParameter.resizeHeight * scaleX) / 2f)).toInt()
                                )
                            )
                        }
                    } else {
                        // A shorter image or a dominant width ratio trims width; for 1000x500 in
                        // 200x200 the region is (250,0,750,500).
                        if (resizeAndRegionParameter.imgHeight < resizeAndRegionParameter.resizeHeight || scaleX > scaleY) {
                            regionImageDecoder?.regionRect = (
                                Rect(
                                    ((resizeAndRegionParameter.imgWidth - resizeAndRegionParameter.resizeWidth * scaleY) / 2f).toInt(),
                                    0,
                                    (resizeAndRegionParameter.imgWidth - ((resizeAndRegionParameter.imgWidth - resizeAndRegionParameter.resizeWidth * scaleY) / 2f)).toInt(),
                                    (resizeAndRegionParameter.imgHeight).toFloat().toInt()
                                )
                            )
                        } else {
                            // Otherwise rows are trimmed equally from top and bottom.
                            regionImageDecoder?.regionRect = (
                                Rect(
                                    0,
                                    ((resizeAndRegionParameter.imgHeight - resizeAndRegionParameter.resizeHeight * scaleX) / 2f).toInt(),
                                    (resizeAndRegionParameter.imgWidth).toFloat().toInt(),
                                    (resizeAndRegionParameter.imgHeight - ((resizeAndRegionParameter.imgHeight - resizeAndRegionParameter.resizeHeight * scaleX) / 2f)).toInt()
                                )
                            )
                        }
                    }
                }
            }
            // Shared exit for every branch that did not return early; a region set above stays on
            // the decoder object the caller passed in.
            return ResizeOptions(resizeOptionsWidth, resizeOptionsHeight)
        }
    }
}
