/*
 * Loads an app resource into a Fresco drawee view and starts its animation once the final image is
 * set, and can stop that animation later. The resource id becomes the path of a local-resource
 * URI. A listener on the new controller starts the animatable that Fresco hands over.
 */
package app.media

import android.graphics.drawable.Animatable
import android.net.Uri
import com.facebook.common.util.UriUtil
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.drawee.backends.pipeline.Fresco

object WebpAnimationHelper {
    fun showWebp(image: SimpleDraweeView?, resId: Int) {
        val newUri = Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(resId.toString()).build()
        // With a null view, the URI is built but no controller is set. A still image gives a null
        // animatable, so the listener does nothing.
        image?.controller = Fresco.newDraweeControllerBuilder()
                .setUri(newUri)
                .setControllerListener(AnimationStartListener())
                .build()
    }

    fun stopAnimation(image: SimpleDraweeView?) {
        // A null anywhere along the view, controller and animatable chain makes this call do
        // nothing.
        image?.controller?.animatable?.stop()
    }

    private class AnimationStartListener : ControllerListener<ImageInfo> {
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            // 只有最终设置图片的时候, 才执行动画
            animatable?.start()
        }

        override fun onSubmit(id: String, callerContext: Any?) {
        }

        override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
        }

        override fun onFailure(id: String, throwable: Throwable) {
        }

        override fun onRelease(id: String) {
        }

        override fun onIntermediateImageFailed(id: String, throwable: Throwable) {
        }
    }
}
