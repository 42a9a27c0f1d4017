/*
 * Bundles the options one image view needs for a request as mutable fields around a source Uri,
 * kept apart from Fresco's ImageRequest. Defaults are a full fetch at HIGH priority with both disk
 * and memory caches on.
 */
package com.tencent.qgame.presentation.widget.fresco.request

import android.net.Uri

import com.facebook.imagepipeline.common.BytesRange
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.Postprocessor

/**
 * 请求参数,区别于 [com.facebook.imagepipeline.request.ImageRequest]
 *
 * 提炼每一个[ImageView]需要的参数模拟一个新的请求
 */
class ImageRequestParams(var mSourceUri: Uri) {
    var resizeOptions: ResizeOptions? = null
    var rotationOptions: RotationOptions? = null
    var bytesRange: BytesRange? = null
    var requestLevel: ImageRequest.RequestLevel = ImageRequest.RequestLevel.FULL_FETCH

    var requestListener: RequestListener? = null

    //CacheChoice: CacheChoice.SMALL,CacheChoice.DEFAULT 默认是后者
    var cacheChoice: ImageRequest.CacheChoice = ImageRequest.CacheChoice.DEFAULT
    var diskCacheEnabled: Boolean = true
    var memoryCacheEnabled: Boolean = true
    /**
     * Read once, when the instance is built, from the pipeline's default request config; later
     * changes to that config do not reach an existing instance.
     */
    var progressiveRendering: Boolean =
        ImagePipelineConfig.getDefaultImageRequestConfig().isProgressiveRenderingEnabled
    var priority: Priority = Priority.HIGH


    /**
     * Nullable, so null is a third state apart from true and false; prefetch below works the same
     * way.
     */
    var thumbnailOnly: Boolean? = null

    var autoRotate = false

    var postprocessor: Postprocessor? = null

    var prefetch: Boolean? = null
}
