/*
 * Loads an image URL into an ImageView on the UI thread, using Fresco when the view is a
 * FrescoImageView and handing any other view, with the raw url, to a WeexImageAdapter. For the
 * Fresco path it first finds a target content size from the layout params minus padding, falls
 * back to the component's DOM content size minus CSS padding, and stores the url in the
 * component's pendingUrl when neither yields a positive size. That size then feeds the request: a
 * decode config chosen by border radius, resize options when the display config is zoomed, and a
 * WeexBlurProcessor for rounded corners or blur. A controller listener records the decoded size on
 * the view as its natural size and reports success or failure to the strategy's image listener.
 * The view and strategy are read back through weak references in the posted task and the
 * callbacks, so a collected view ends those steps early.
 */
package app.weex.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.CSSShorthand;
import com.taobao.weex.dom.WXImageQuality;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.utils.WXDomUtils;
import com.tencent.vas.weex.component.FrescoImageComponent;
import com.tencent.vas.weex.view.FrescoImageView;

import java.lang.ref.WeakReference;

import app.hybrid.HybridManager;
import app.weex.WeexLog;
import app.image.WeexBlurProcessor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;

public class FrescoImageAdapter implements IWXImgLoaderAdapter {

    private static final String FRESCO_TAG = "FrescoImageAdapter";
    /**
     * Handles every view that is not a FrescoImageView; package-private and created together with
     * this adapter.
     */
    WeexImageAdapter fallbackLoader = new WeexImageAdapter();


    @Override
    public void setImage(final String url, final ImageView view,
                         WXImageQuality quality, final WXImageStrategy strategy) {
        // The view is read back through this reference when the posted task runs and again in each
        // listener callback, so a view collected in between makes the task or the final-image
        // callback log and return.
        final WeakReference<ImageView> viewRef = new WeakReference<>(view);
        final WeakReference<WXImageStrategy> strategyRef = new WeakReference<>(strategy);
        // All work is posted to the UI thread with zero delay, because it reads the view's layout
        // params and padding and sets a controller on the view.
        WXSDKManager.getInstance().postOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView imageView = viewRef.get();
                // Without layout params no size can be read, so the load is dropped outright
                // rather than parked as pending.
                if (imageView == null||imageView.getLayoutParams() == null) {
                    WeexLog.warn(FRESCO_TAG, "set image failed, imageView empty");
                    return;
                }
                final String finalUrl = url != null && url.startsWith("//") ? "http:" + url : url;
                if (!(imageView instanceof FrescoImageView)) {
                    WeexLog.debug(FRESCO_TAG, "image load: " + url);
                    final ImageView finalImageView = viewRef.get();
                    final WXImageStrategy finalStrategy = strategyRef.get();
                    fallbackLoader.setImage(url, finalImageView, quality, finalStrategy);
                    return;
                }

                // 前端是否设置过 width height
                int viewWidth = imageView.getLayoutParams().width - imageView.getPaddingLeft() - imageView.getPaddingRight();
                // Layout param values of MATCH_PARENT (-1) or WRAP_CONTENT (-2) minus padding come
                // out non-positive and send control to the DOM fallback; e.g. width 300 with 10
                // padding on each side gives 280.
                int viewHeight = imageView.getLayoutParams().height - imageView.getPaddingTop() - imageView.getPaddingBottom();
                // 前端没设置，尝试用dom
                if(viewWidth <= 0 || viewHeight <=0){
                    FrescoImageComponent component = ((FrescoImageView) imageView).getComponent();
                    if(component != null ){
                        // DOM content size minus CSS padding, e.g. 120.7 wide with 10 left and 10
                        // right padding gives 100.7, which the int cast below truncates to 100.
                        float width = WXDomUtils.getContentWidth(component);
                        float height = WXDomUtils.getContentHeight(component);

                        CSSShorthand padding = component.getPadding();
                        if(padding != null){
                            width = width - padding.get(CSSShorthand.EDGE.LEFT) - padding.get(CSSShorthand.EDGE.RIGHT);
                            height = height - padding.get(CSSShorthand.EDGE.TOP) - padding.get(CSSShorthand.EDGE.BOTTOM);
                        }
                        // The cast truncates toward zero, so any side under one pixel becomes 0
                        // and is treated as unknown by the next check.
                        viewWidth = (int) width;
                        viewHeight = (int) height;

                        WeexLog.info(FRESCO_TAG,"getLayoutParam size failed, use dom size:("+viewWidth+","+viewHeight+")");
                    }

                    // Still no positive size: with a component the raw url is stored in its
                    // pendingUrl field and nothing is loaded now; without a component the load is
                    // abandoned.
                    if(viewWidth <= 0 || viewHeight <= 0){
                        if(component != null){
                            // save pending image
                            component.pendingUrl = url;
                            WeexLog.info(FRESCO_TAG,"image waiting dom update, url="+url);
                        } else {
                            WeexLog.warn(FRESCO_TAG, "set image failed, size empty");
                        }
                        return;
                    }
                } else {
                    WeexLog.info(FRESCO_TAG, "setImage width=" + viewWidth + ", height=" + viewHeight);
                }

                // The empty-url check runs after sizing, so a null or empty url can still be
                // stored as pendingUrl above.
                if (TextUtils.isEmpty(url)) {
                    WeexLog.warn(FRESCO_TAG, "set image failed, url empty");
                    return;
                }

                // Parsed from finalUrl, so a protocol-relative url now carries the http scheme.
                Uri imageUri = Uri.parse(finalUrl);

                // 是否有圆角效果
                boolean isHasBorderRadius = WeexBlurProcessor.hasBorderRadius(((FrescoImageView) imageView).getBorderRadius());
                // 有圆角效果时用 ARGB_8888，否则用 RGB_565
                Bitmap.Config decodeConfig = isHasBorderRadius ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;

                ImageDecodeOptionsBuilder decodeBuilder = ImageDecodeOptions.newBuilder();
                // 有圆角时设置最小解码间隔
                if (isHasBorderRadius) {
                    decodeBuilder.setMinDecodeIntervalMs(101);
                }
                // ARGB_8888 keeps an alpha channel for the transparent rounded corners, while
                // RGB_565 uses two bytes per pixel instead of four for plain images.
                decodeBuilder.setBitmapConfig(decodeConfig);
                ImageDecodeOptions decodeOptions = decodeBuilder.build();
                // The request permits a full network fetch, rotates the image automatically from
                // its metadata and allows local thumbnail previews.
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder
                        .newBuilderWithSource(imageUri)
                        .setImageDecodeOptions(decodeOptions)
                        .setRotationOptions(RotationOptions.autoRotate())
                        .setLocalThumbnailPreviewsEnabled(true)
                        .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                        .setProgressiveRenderingEnabled(false); // 关闭渐进渲染
                // Resize options are only set when the display config reports zoomed; otherwise
                // the request carries no resize target.
                if(HybridManager.getInstance().getDisplayConfig().isZoomed()) {
                    // 是否需要压缩，如果大于1为放大
                    int resizeWidth = viewWidth;
                    int resizeHeight = viewHeight;
                    // A positive scale multiplies both sides and truncates, e.g. 200x100 at scale
                    // 0.5 becomes 100x50; a scale of 0 or below keeps the view size.
                    if (HybridManager.getInstance().getDisplayConfig().getScale() > 0) {
                        resizeWidth = (int) (viewWidth * HybridManager.getInstance().getDisplayConfig().getScale());
                        resizeHeight = (int) (viewHeight * HybridManager.getInstance().getDisplayConfig().getScale());
                    }
                    // 换算之后可能为0，回退为原始大小
                    if (resizeWidth <= 0) resizeWidth = viewWidth;
                    if (resizeHeight <= 0) resizeHeight = viewHeight;

                    WeexLog.info(FRESCO_TAG,"resize bitmap, resize retio = " + HybridManager.getInstance().getDisplayConfig().getScale() + ", width = " + viewWidth + ", height = " + viewHeight + ", resizeWidth = " + resizeWidth + ", resizeHeight = " + resizeHeight);
                    imageRequestBuilder.setResizeOptions(new ResizeOptions(resizeWidth, resizeHeight));
                }

                // 是否有圆角或模糊效果
                if (isHasBorderRadius || strategy.blurRadius > 0) {
                    WeexBlurProcessor processor = new WeexBlurProcessor(imageView, viewWidth, viewHeight, strategy);
                    imageRequestBuilder.setPostprocessor(processor);
                }

                ImageRequest imageRequest = imageRequestBuilder.build();
                WeexLog.debug(FRESCO_TAG, "img load: " + url);
                BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {

                    @Override
                    public void onFinalImageSet(String id, @org.jetbrains.annotations.Nullable ImageInfo imageInfo, @org.jetbrains.annotations.Nullable Animatable animatable) {
                        // A null info ends the callback before the natural size is recorded or the
                        // strategy listener is told.
                        if (imageInfo == null) {
                            WeexLog.warn(FRESCO_TAG, "on final image failed ,image info is null, url="+url);
                            return;
                        }
                        QualityInfo qualityInfo = imageInfo.getQualityInfo();
                        WeexLog.debug(FRESCO_TAG, "Final image received! " +
                                "Size " + imageInfo.getWidth() + " x " + imageInfo.getHeight() +
                                ", Quality level:" + qualityInfo.getQuality() +
                                ", good enough: " + qualityInfo.isOfGoodEnoughQuality() +
                                ", full quality: " + qualityInfo.isOfFullQuality()+ ", url="+url);
                        // The view may have been collected while the request was running.
                        final ImageView finalImageView = viewRef.get();
                        if(finalImageView == null){
                            WeexLog.warn(FRESCO_TAG, "on final image failed ,image view is null, url="+url);
                            return;
                        }
                        // The cast holds because only FrescoImageView instances reach the Fresco
                        // path.
                        FrescoImageView frescoImageView = (FrescoImageView)finalImageView;
                        // Records the width and height reported by the delivered ImageInfo as the
                        // view's natural size.
                        frescoImageView.setNaturalHeight(imageInfo.getHeight());
                        frescoImageView.setNaturalWidth(imageInfo.getWidth());

                        final WXImageStrategy finalStrategy = strategyRef.get();
                        if (finalStrategy != null && finalStrategy.getImageListener() != null) {
                            // Success is reported with true and null as the last argument, passing
                            // the raw url rather than finalUrl.
                            finalStrategy.getImageListener().onImageFinish(url, finalImageView, true, null);
                        }
                    }

                    @Override
                    public void onIntermediateImageSet(String id, @org.jetbrains.annotations.Nullable ImageInfo imageInfo) {
                        // Intermediate results are only logged; they neither set the natural size
                        // nor notify the strategy.
                        WeexLog.debug(FRESCO_TAG, "Intermediate image received, url="+url);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        WeexLog.error(FRESCO_TAG, "Error loading" + " id=" + id + " , error=" + throwable.toString()+", url="+url);
                        WXImageStrategy finalStrategy = strategyRef.get();
                        if (finalStrategy != null && finalStrategy.getImageListener() != null) {
                            WXImageStrategy.ImageListener wxImageListener = finalStrategy.getImageListener();
                            // Failure is reported with false; the view passed is whatever the weak
                            // reference still holds, which may be null.
                            wxImageListener.onImageFinish(url, viewRef.get(), false, null);
                        }
                    }
                };

                // Animated images start playing automatically; setImageRequest comes after setUri
                // so the request carrying the decode, resize and postprocessor options is the one
                // the controller loads.
                DraweeController imageController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                        .setControllerListener(listener)
                        .setUri(imageUri)
                        .setImageRequest(imageRequest)
                        .build();

                ((DraweeView) imageView).setController(imageController);
            }
        }, 0L);
    }

}
