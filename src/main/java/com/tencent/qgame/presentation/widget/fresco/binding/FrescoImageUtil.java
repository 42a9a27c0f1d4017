/*
 * Loads images through the Fresco image pipeline and delivers decoded CloseableImage references to
 * callbacks or to RxJava Observables. loadImage picks decode options, optionally after reading the
 * encoded image's format, and passes them to fetchBitmap. fetchBitmap answers at once when the
 * data source already holds a result; otherwise it subscribes and answers on the ThreadHolder
 * executor. fetchBitmaps runs one loadImage per distinct URL and gathers the references into a
 * map. The Observable wrappers adapt both callback styles to emitters subscribed on the IO
 * scheduler, and getBitmapFromResult turns a delivered reference into a standalone Bitmap copy.
 */
package com.tencent.qgame.presentation.widget.fresco.binding;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.jaltalor.presentation.widget.fresco.decode.ExtendedDecodeOptions;

import app.util.BitmapUtils;
import app.util.SinkLogger;
import app.util.thread.ThreadHolder;
import app.util.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class FrescoImageUtil {
    private static final String TAG = "JaltaLorFrescoImageUtil";

    /**
     * Reason passed to onFailure when the decoded image is neither a CloseableBitmap nor a
     * CloseableAnimatedImage.
     */
    private static final String ERROR_IMAGE_TYPE = "image_type_error";

    /**
     * Reason passed to onFailure when the pipeline reports a failure cause, or when the
     * encoded-image lookup returns nothing.
     */
    private static final String ERROR_DOWNLOAD = "image_download_error";

    /**
     * 从fresco 获取图片
     * @param imageUrl 图片地址
     * @param isRef 为true时，先通过 JaltaLorDraweeViewUtil#loadEncodedImage 获取编码图片，
     *     webp/gif 格式使用自定义解码选项
     */
    public static void loadImage(String imageUrl, ImageCallback imageCallback, boolean isRef) {
        // A null URL returns without running either callback, so a caller waiting on the callback
        // never hears back.
        if (imageUrl == null) {
            return;
        }
        Uri imgUri = Uri.parse(imageUrl);
        if (isRef) {
            JaltaLorDraweeViewUtil.loadEncodedImage(imgUri, null, null, (imgUrl, encodedImage, throwable) -> {
                // Without an encoded image the failure is reported to the caller.
                if (encodedImage == null) {
                    SinkLogger.logError(TAG, "getImage# encodedImage must not be null, imgUrl: " + imgUrl);
                    if (imageCallback != null) {
                        imageCallback.onFailure(ERROR_DOWNLOAD, throwable);
                    }
                    return Unit.INSTANCE;
                }
                // Default options, which decode the preview frame; they stay in force unless the
                // format is webp or gif, or if reading the format throws.
                ImageDecodeOptions imageDecodeOptions = ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build();
                try {
                    ImageFormat imageFormat = encodedImage.getImageFormat();
                    // Formats are matched by their name string, so only formats named exactly
                    // "webp" or "gif" get the custom options.
                    if (imageFormat != null && ("webp".equals(imageFormat.getName()) || "gif".equals(imageFormat.getName()))) {
                        ImageDecodeOptionsBuilder customOptionBuilder = ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true);
                        // The builder is wrapped in ExtendedDecodeOptions with
                        // setCustomFlag(true), and the result replaces the default options for
                        // this request.
                        imageDecodeOptions = new ExtendedDecodeOptions(customOptionBuilder).setCustomFlag(true);
                    }
                } catch (Exception e) {
                    // A failure to read the format is only logged, and decoding continues with the
                    // default options chosen above.
                    SinkLogger.logError(TAG, "getImage# get encodedImage imageFormat error: " + e.getLocalizedMessage());
                }
                // The decoded fetch uses the original imgUri; the encoded image only serves to
                // choose the options.
                FrescoImageUtil.fetchBitmap(imageDecodeOptions, imgUri, imageCallback);
                return Unit.INSTANCE;
            });
        } else {
            // Without isRef there is no encoded-image lookup, so webp and gif get the same
            // preview-frame options as any other format.
            ImageDecodeOptions imageDecodeOptions = ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build();
            FrescoImageUtil.fetchBitmap(imageDecodeOptions, imgUri, imageCallback);
        }
    }

    /**
     * 单张图片加载结果回调
     */
    public interface ImageCallback {
        /**
         * The reference passed here belongs to the receiver, which must close it once done with
         * it.
         */
        void onResult(CloseableReference<CloseableImage> imageRef);

        /**
         * reason is ERROR_IMAGE_TYPE or ERROR_DOWNLOAD; throwable may be null when the
         * encoded-image lookup supplies none.
         */
        void onFailure(String reason, Throwable throwable);
    }

    /**
     * Issues a decoded-image request with the given options and reports exactly one outcome per
     * finished request, either synchronously or later on the ThreadHolder executor.
     */
    private static void fetchBitmap(ImageDecodeOptions decodeOptions, Uri imgUri, ImageCallback imageCallback) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(imgUri)
                .setImageDecodeOptions(decodeOptions)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        // Non-null only if the data source already holds a result at this moment; then the
        // callback runs on the calling thread.
        CloseableReference<CloseableImage> ref = dataSource.getResult();
        if (ref != null) {
            // Any other CloseableImage subtype counts as failure, even though the pipeline decoded
            // it.
            if (!(ref.get() instanceof CloseableBitmap) && !(ref.get() instanceof CloseableAnimatedImage)) {
                if (imageCallback != null) {
                    SinkLogger.logError(TAG, "getBitmap failure:" + ERROR_IMAGE_TYPE);
                    imageCallback.onFailure(ERROR_IMAGE_TYPE, new Exception("get bitmap fail"));
                }

            } else {
                if (imageCallback != null) {
                    // The callback gets its own clone, so closing ref just below does not release
                    // the image the caller now holds.
                    imageCallback.onResult(ref.clone());
                }
            }
            // Releases this method's reference and the data source once the result has been handed
            // off.
            CloseableReference.closeSafely(ref);
            dataSource.close();
        } else {
            // Subscriber callbacks run on the ThreadHolder executor, not on the thread that called
            // loadImage.
            dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {

                @Override
                public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> ds) {
                    // Intermediate results, such as progressive scans, are skipped; only the
                    // finished result is delivered.
                    if (!ds.isFinished()) {
                        return;
                    }
                    CloseableReference<CloseableImage> refer = ds.getResult();
                    if (refer != null) {
                        if (!(refer.get() instanceof CloseableBitmap) && !(refer.get() instanceof CloseableAnimatedImage)) {
                            if (imageCallback != null) {
                                SinkLogger.logError(TAG, "getBitmap failure:" + ERROR_IMAGE_TYPE);
                                imageCallback.onFailure(ERROR_IMAGE_TYPE, new Exception("get bitmap fail")); // 非 Bitmap类型图片 目前不考虑
                            }
                        } else {
                            if (imageCallback != null) {
                                imageCallback.onResult(refer.clone());
                            }
                        }
                        // Closes the reference obtained from getResult; the callback keeps the
                        // clone made above.
                        CloseableReference.closeSafely(refer);
                    }
                }

                @Override
                public void onFailureImpl(DataSource ds) {
                    // A failure without a cause is only dropped, so the callback runs neither
                    // method in that case.
                    if (ds != null && ds.getFailureCause() != null) {
                        SinkLogger.logError(TAG, "downloadBitmap failure:" + ds.getFailureCause().getMessage());
                        if (imageCallback != null) {
                            imageCallback.onFailure(ERROR_DOWNLOAD, ds.getFailureCause());
                        }
                    }
                }
            }, ThreadHolder.getInstance().getExecutor());
        }
    }

    /**
     * 返回 imageRef 中 bitmap 的副本；调用后 imageRef 会被关闭，不要再使用
     */
    public static Bitmap getBitmapFromResult(CloseableReference<CloseableImage> imageRef) {
        // Returns null when imageRef is null or invalid, when the image is another type, when the
        // source bitmap is missing or recycled, or when anything throws.
        Bitmap bitmap = null;
        try {
            if (imageRef != null && imageRef.isValid()) {
                CloseableImage image = imageRef.get();
                if (image instanceof CloseableAnimatedImage) {
                    AnimatedImageResult imageResult = ((CloseableAnimatedImage)image).getImageResult();
                    if (imageResult != null) {
                        CloseableReference<Bitmap> bitmapRef = imageResult.getPreviewBitmap();
                        // Falls back to decoded frame 0 only when there is no preview bitmap and
                        // the preview frame index is above 0; for example, index 3 with no preview
                        // uses frame 0, while index 0 yields null.
                        if (bitmapRef == null && imageResult.getFrameForPreview() > 0) {
                            bitmapRef = imageResult.getDecodedFrame(0);
                        }
                        if (bitmapRef != null) {
                            Bitmap sourceBitmap = bitmapRef.get();
                            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                                bitmap = BitmapUtils.cropBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()); // 需要复制出来，imageRef 关闭后原 bitmap 可能被回收
                            }
                            // The frame reference is released right after copying, since the copy
                            // no longer depends on it.
                            CloseableReference.closeSafely(bitmapRef);
                        }
                    }
                } else if (image instanceof CloseableBitmap) {
                    Bitmap sourceBitmap = ((CloseableBitmap)image).getUnderlyingBitmap();
                    if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                        // Static bitmaps are copied the same way, so the returned Bitmap outlives
                        // the closing of imageRef in the finally block.
                        bitmap = BitmapUtils.cropBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including an out-of-memory error while copying, is logged and the
            // method returns null.
            SinkLogger.logError(TAG, "getBitmap exception:" + e);
            e.printStackTrace();
        } finally {
            // Runs on every path, so the caller must not use imageRef after this call, whatever
            // the result.
            CloseableReference.closeSafely(imageRef);
        }
        return bitmap;
    }

    /**
     * Multi-image counterpart of ImageCallback; onResult receives a map from URL to a reference
     * the receiver must close.
     */
    public interface MultiImageCallback {
        void onResult(HashMap<String, CloseableReference<CloseableImage>> imageRef);

        void onFailure(String reason, Throwable throwable);
    }

    /**
     * The map is keyed by URL, and onResult fires once it holds one entry per distinct URL; with a
     * null or empty list neither callback runs.
     */
    private static void fetchBitmaps(List<String> urls, MultiImageCallback callback, boolean isRef) {
        final HashMap<String, CloseableReference<CloseableImage>> map = new HashMap<>();
        // One-element array so the anonymous callbacks can set it; it is read and written only
        // under the map lock, and once true all later results and failures are ignored.
        final boolean[] failed = {false};
        if (urls != null && !urls.isEmpty()) {
            // Duplicates collapse; for example, [a, b, a] starts two loads, and onResult fires
            // when the map reaches size 2.
            final HashSet<String> uniqueUrls = new HashSet<>(urls);
            for (final String url : uniqueUrls) {
                loadImage(url, new FrescoImageUtil.ImageCallback() {

                    @Override
                    public void onResult(CloseableReference<CloseableImage> imageRef) {
                        synchronized (map) {
                            if (!failed[0]) {
                                // The map stores its own clone, because the incoming reference is
                                // closed after the lock is released.
                                map.put(url, imageRef.clone());
                                if (map.size() == uniqueUrls.size()) {
                                    // Runs while holding the map lock, on whichever thread
                                    // delivered the last missing image.
                                    callback.onResult(map);
                                }
                            }
                        }
                        CloseableReference.closeSafely(imageRef);
                    }

                    @Override
                    public void onFailure(String reason, Throwable throwable) {
                        synchronized (map) {
                            if (failed[0]) {
                                return;
                            }
                            failed[0] = true;
                            // Closes the references collected so far; the entries stay in the map,
                            // and results that arrive later are closed without being stored.
                            for (Map.Entry<String, CloseableReference<CloseableImage>> item : map.entrySet()) {
                                CloseableReference.closeSafely(item.getValue());
                            }
                        }
                        // Called outside the lock; the failed flag ensures it runs at most once
                        // per fetchBitmaps call.
                        callback.onFailure(reason, throwable);
                    }
                }, isRef);
            }
        }
    }

    /**
     * Wraps loadImage with isRef false in a single-item Observable; loading starts on subscription
     * on the IO scheduler, and the subscriber must close the emitted reference.
     */
    public static Observable<CloseableReference<CloseableImage>> getBitmapObservable(final String imageUrl) {
        return Observable.create(new ObservableOnSubscribe<CloseableReference<CloseableImage>>() {
            @Override
            public void subscribe(final ObservableEmitter<CloseableReference<CloseableImage>> emitter) {
                FrescoImageUtil.loadImage(imageUrl, new ImageCallback() {
                    @Override
                    public void onResult(CloseableReference<CloseableImage> imageRef) {
                        // Cloning and then closing the incoming reference hands the subscriber a
                        // reference it owns.
                        CloseableReference<CloseableImage> closeableReference = imageRef.clone();
                        CloseableReference.closeSafely(imageRef);
                        emitter.onNext(closeableReference);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(String reason, Throwable throwable) {
                        // A null throwable is replaced by a RuntimeException carrying the reason,
                        // since onError needs a non-null error.
                        emitter.onError(throwable == null ? new RuntimeException(reason) : throwable);
                    }
                });
            }
        }).subscribeOn(SchedulerProvider.getIoScheduler());
    }

    public static Observable<HashMap<String, CloseableReference<CloseableImage>>> getBitmapsObservable(List<String> urls) {
        // Defaults to isRef false, so no encoded-image lookup is done.
        return getBitmapsObservable(urls, false);
    }

    /**
     * With a null or empty list fetchBitmaps calls neither method, so this Observable never emits
     * and never terminates.
     */
    public static Observable<HashMap<String, CloseableReference<CloseableImage>>> getBitmapsObservable(List<String> urls, boolean isRef) {
        return Observable.create(new ObservableOnSubscribe<HashMap<String, CloseableReference<CloseableImage>>>() {
            @Override
            public void subscribe(final ObservableEmitter<HashMap<String, CloseableReference<CloseableImage>>> emitter) {
                FrescoImageUtil.fetchBitmaps(urls, new MultiImageCallback() {
                    @Override
                    public void onResult(HashMap<String, CloseableReference<CloseableImage>> imageRef) {
                        // The map is handed over as is; the subscriber owns and must close every
                        // reference in it.
                        emitter.onNext(imageRef);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(String reason, Throwable throwable) {
                        emitter.onError(throwable == null ? new RuntimeException(reason) : throwable);
                    }
                }, isRef);
            }
        }).subscribeOn(SchedulerProvider.getIoScheduler());
    }

    public static void loadImage(String imageUrl, ImageCallback imageCallback) {
        // Same as loadImage with isRef false.
        loadImage(imageUrl, imageCallback, false);
    }

    public interface ImageCallbackWithRef {
        /**
         * viewRef is passed back exactly as it was given to loadImageWithRef, so the receiver can
         * tell which target the result belongs to.
         */
        void onResult(CloseableReference<CloseableImage> imageRef, WeakReference<Object> viewRef);

        void onFailure(String reason, Throwable throwable, WeakReference<Object> viewRef);
    }

    /**
     * Always uses the default preview-frame options; unlike loadImage, there is no encoded-image
     * lookup here.
     */
    public static void loadImageWithRef(String imageUrl, ImageCallbackWithRef imageCallback, WeakReference<Object> viewRef) {
        if (imageUrl == null) {
            return;
        }
        Uri imgUri = Uri.parse(imageUrl);
        ImageDecodeOptions imageDecodeOptions = ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build();
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(imgUri)
                .setImageDecodeOptions(imageDecodeOptions)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        CloseableReference<CloseableImage> ref = dataSource.getResult();
        if (ref != null) {
            // On this cached path CloseableBitmap and CloseableAnimatedImage count as success, as
            // on the async path below.
            if (ref.get() instanceof CloseableBitmap || ref.get() instanceof CloseableAnimatedImage) {
                if (imageCallback != null) {
                    imageCallback.onResult(ref, viewRef);
                }
            } else {
                if (imageCallback != null) {
                    SinkLogger.logError(TAG, "getBitmap failure:" + ERROR_IMAGE_TYPE);
                    imageCallback.onFailure(ERROR_IMAGE_TYPE, new Exception("get bitmap fail"), viewRef);
                }
            }
            // Releases this method's reference and the data source after the callback returns.
            CloseableReference.closeSafely(ref);
            dataSource.close();
        } else {
            dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {

                @Override
                public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> ds) {
                    // Unlike the subscriber in fetchBitmap, there is no isFinished check, so every
                    // new result is handled, including intermediate ones.
                    CloseableReference<CloseableImage> refer = ds.getResult();
                    if (refer != null) {
                        if (!(refer.get() instanceof CloseableBitmap) && !(refer.get() instanceof CloseableAnimatedImage)) {
                            if (imageCallback != null) {
                                SinkLogger.logError(TAG, "getBitmap failure:" + ERROR_IMAGE_TYPE);
                                imageCallback.onFailure(ERROR_IMAGE_TYPE, new Exception("get bitmap fail"), viewRef);
                            }
                        } else {
                            if (imageCallback != null) {
                                // The callback gets a clone, so closing refer below leaves the
                                // caller's reference open.
                                imageCallback.onResult(refer.clone(), viewRef);
                            }
                        }
                        CloseableReference.closeSafely(refer);
                    }
                }

                @Override
                public void onFailureImpl(DataSource ds) {
                    // As in fetchBitmap, a failure without a cause runs neither callback method.
                    if (ds != null && ds.getFailureCause() != null) {
                        SinkLogger.logError(TAG, "downloadBitmap failure:" + ds.getFailureCause().getMessage());
                        if (imageCallback != null) {
                            imageCallback.onFailure(ERROR_DOWNLOAD, ds.getFailureCause(), viewRef);
                        }
                    }
                }
            }, ThreadHolder.getInstance().getExecutor());
        }
    }

    public static String getResourceUri(int resId) {
        return "res://com.tencent.qgame" + "/" + resId;
    }
}
