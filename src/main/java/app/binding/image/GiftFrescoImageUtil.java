/*
 * Loads a decoded image through the Fresco pipeline and turns it into a standalone Bitmap.
 * loadBitmap answers at once when the data source already holds a result; otherwise it subscribes
 * and answers on the ThreadHolder executor. In both cases the callback receives a cloned reference
 * that it must close. getBitmapObservable wraps loadBitmap in an RxJava Observable that emits one
 * reference and completes, or errors. getBitmap takes such a reference, builds a Bitmap from a
 * static image or from an animated image's preview frame, and closes the reference it was given.
 */
package app.binding.image;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.util.BitmapUtils;
import app.util.SinkLogger;
import app.util.rx.SchedulerProvider;
import app.util.thread.ThreadHolder;

import com.facebook.drawee.backends.pipeline.Fresco;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class GiftFrescoImageUtil {

    private final static String TAG = "GiftFrescoImageUtil";
    /**
     * Error code passed to onBitmapFailed when the decoded image is not one of the accepted image
     * kinds.
     */
    private final static String IMAGE_TYPE_ERROR = "image_type_error";
    /**
     * Error code passed to onBitmapFailed when the pipeline fetch fails and reports a cause.
     */
    private final static String IMAGE_DOWNLOAD_ERROR = "image_download_error";

    /**
     * Consumes bitmapRef: the finally block closes it in every case, so the caller must not use or
     * close it afterwards. Returns null for a null or invalid reference, an unsupported image
     * type, a recycled source bitmap, or any Throwable, which is logged and not rethrown. The
     * result comes from BitmapUtils.createBitmap over the full width and height of the source.
     */
    public static Bitmap getBitmap(CloseableReference<CloseableImage> bitmapRef) {
        Bitmap bitmap = null;
        try {
            if (bitmapRef != null && bitmapRef.isValid()) {
                CloseableImage closeableImage = bitmapRef.get();
                if (closeableImage instanceof CloseableAnimatedImage) {
                    AnimatedImageResult animatedImageResult = ((CloseableAnimatedImage) closeableImage).getImageResult();
                    if (animatedImageResult != null) {
                        // For an animated image the preview bitmap is preferred; loadBitmap asks
                        // for it by enabling preview-frame decoding.
                        CloseableReference<Bitmap> previewRef = animatedImageResult.getPreviewBitmap();
                        if (previewRef == null) {
                            // Without a preview, a frame-for-preview index of zero or less yields
                            // no bitmap. Any positive index falls back to decoded frame 0; for
                            // example, index 3 still reads frame 0.
                            if (animatedImageResult.getFrameForPreview() <= 0) {
                                previewRef = null;
                            } else {
                                previewRef = animatedImageResult.getDecodedFrame(0);
                            }
                        }
                        if (previewRef != null) {
                            try {
                                Bitmap tmp = previewRef.get();
                                if (tmp != null && !tmp.isRecycled()) {
                                    bitmap = BitmapUtils.createBitmap(tmp, 0, 0, tmp.getWidth(),
                                            tmp.getHeight());
                                }
                            } finally {
                                // The preview or frame reference is closed here whether or not the
                                // bitmap was built.
                                CloseableReference.closeSafely(previewRef);
                            }
                        }
                    }
                } else if (closeableImage instanceof CloseableBitmap) {
                    Bitmap tmp = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
                    if (tmp != null && !tmp.isRecycled()) {
                        bitmap = BitmapUtils.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight());
                    }
                }
            }

        } catch (Throwable error) {
            SinkLogger.error(TAG, "getBitmap exception:" + error);
            error.printStackTrace();
        } finally {
            if (bitmapRef != null) {
                CloseableReference.closeSafely(bitmapRef);
            }
        }
        return bitmap;
    }

    /**
     * Subscription runs on the scheduler from SchedulerProvider. A null url makes loadBitmap
     * return without calling back, so the Observable then neither emits nor terminates. The
     * emitted reference belongs to the subscriber, who can hand it to getBitmap, which consumes
     * it.
     */
    public static Observable<CloseableReference<CloseableImage>> getBitmapObservable(final String url) {
        return Observable.create(new ObservableOnSubscribe<CloseableReference<CloseableImage>>() {
            @Override
            public void subscribe(final ObservableEmitter<CloseableReference<CloseableImage>> emitter) {
                GiftFrescoImageUtil.loadBitmap(url, new GiftFrescoImageUtil.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(CloseableReference<CloseableImage> bitmapRef) {
                        // The callback's reference is cloned and the original is closed, so
                        // exactly one open reference reaches the subscriber.
                        CloseableReference<CloseableImage> ref = bitmapRef.clone();
                        CloseableReference.closeSafely(bitmapRef);
                        emitter.onNext(ref);
                        emitter.onComplete();
                    }

                    @Override
                    public void onBitmapFailed(String errorCode, Throwable error) {
                        // A failure that carries no Throwable becomes a RuntimeException holding
                        // the error code.
                        emitter.onError(error != null ? error : new RuntimeException(errorCode));
                    }
                });
            }
        }).subscribeOn(SchedulerProvider.getScheduler());
    }

    /**
     * If the data source already holds a result, the callback runs synchronously on the calling
     * thread; otherwise the subscriber is notified on the ThreadHolder executor. Every delivered
     * reference is a clone that the callback owns, and the method closes its own reference.
     */
    public static void loadBitmap(String url, final BitmapCallback callback) {
        if (url == null) {
            return;
        }
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build())
                .build();
        DataSource<CloseableReference<CloseableImage>> ds = Fresco.getImagePipeline().fetchDecodedImage(request, null);
        CloseableReference<CloseableImage> bitmapRef = ds.getResult();
        if (bitmapRef != null) {
            // On this immediate path only static bitmaps are accepted; any other image, animated
            // ones included, is reported as IMAGE_TYPE_ERROR.
            if (bitmapRef.get() instanceof CloseableBitmap) {  // jpg png
                if (callback != null) {
                    callback.onBitmapLoaded(bitmapRef.clone());
                }
            } else {
                if (callback != null) {
                    SinkLogger.error(TAG, "getBitmap failure:" + IMAGE_TYPE_ERROR);
                    callback.onBitmapFailed(IMAGE_TYPE_ERROR, new Exception("get bitmap fail"));
                }
            }
            // Both the local reference and the data source are closed after the callback returns;
            // the callback keeps only its clone.
            CloseableReference.closeSafely(bitmapRef);
            ds.close();
        } else {
            ds.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {

                @Override
                public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // Intermediate results are ignored, so only the finished result is delivered.
                    if (!dataSource.isFinished()) {
                        return;
                    }
                    CloseableReference<CloseableImage> bitmapRef = dataSource.getResult();
                    if (bitmapRef != null) {
                        // On the subscribed path, both static bitmaps and animated images are
                        // delivered as loaded.
                        if (bitmapRef.get() instanceof CloseableBitmap) {  // jpg png
                            if (callback != null) {
                                callback.onBitmapLoaded(bitmapRef.clone());
                            }
                        } else if (bitmapRef.get() instanceof CloseableAnimatedImage) { // gif
                            if (callback != null) {
                                callback.onBitmapLoaded(bitmapRef.clone());
                            }
                        } else {
                            if (callback != null) {
                                SinkLogger.error(TAG, "getBitmap failure:" + IMAGE_TYPE_ERROR);
                                callback.onBitmapFailed(IMAGE_TYPE_ERROR, new Exception("get bitmap fail"));
                            }
                        }
                        CloseableReference.closeSafely(bitmapRef);
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    if (dataSource == null) {
                        return;
                    }
                    // The callback is notified only when the data source reports a cause; without
                    // one, the failure produces no callback.
                    if (dataSource.getFailureCause() != null) {
                        SinkLogger.error(TAG, "downloadBitmap failure:" + dataSource.getFailureCause().getMessage());
                        if (callback != null) {
                            callback.onBitmapFailed(IMAGE_DOWNLOAD_ERROR, dataSource.getFailureCause());
                        }
                    }
                }
            }, ThreadHolder.getInstance().getExecutor());
        }
    }

    /**
     * Receives the outcome of loadBitmap: either a reference the implementer must close, or an
     * error code with its cause.
     */
    public interface BitmapCallback {

        void onBitmapLoaded(CloseableReference<CloseableImage> bitmapRef);

        void onBitmapFailed(String errorCode, Throwable error);

    }

}
