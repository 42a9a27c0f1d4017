/*
 * Loads images through the Fresco pipeline by URL and hands the results to caller callbacks. It
 * also turns a loaded image into a Drawable. The three fetch methods share one shape: they build a
 * request that also decodes an animated preview frame, then take the result at once if the
 * pipeline already holds it, or else subscribe and wait on a shared single-thread executor.
 * Success hands the callback either a cloned image reference or the data source itself, and
 * failure reports an error code string with a cause. createDrawable takes such a reference and
 * pulls a static bitmap from it, using the preview frame or the first frame for animations.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.weex.WeexLog;

public class FrescoImageUtil {
    private static final String TAG = "FrescoImageUtil";
    private static final String IMAGE_TYPE_ERROR = "image_type_error";
    private static final String DOWNLOAD_ERROR = "image_download_error";
    /**
     * Created lazily by the first fetch that has to wait, then shared by all three fetch methods,
     * so every delayed callback runs in turn on this one background thread and never on the
     * caller's thread.
     */
    private static ExecutorService executor = null;

    /**
     * The reference passed to onSuccess is a fresh clone, so the receiver owns it and must close
     * it; the fetch closes its own copy right after the call.
     */
    public interface BitmapCallback {
        void onSuccess(CloseableReference<CloseableImage> ref, String url);

        void onFailure(String errCode, Throwable throwable, String url);
    }

    /**
     * onSuccess receives the data source itself, not an image, so the receiver reads the image
     * with getResult; when the image was ready at once, the source is closed as soon as onSuccess
     * returns.
     */
    public interface DataSourceCallback {
        void onSuccess(DataSource<CloseableReference<CloseableImage>> dataSource, String url);

        void onFailure(String errCode, Throwable throwable, String url);
    }

    /**
     * imageRef has the same ownership as in BitmapCallback; the weak reference and key are
     * whatever loadImage was given, passed back unchanged so the receiver can match the result to
     * its target.
     */
    public interface ImageLoadCallback {
        void onSuccess(String url, final CloseableReference<CloseableImage> imageRef, WeakReference<Object> weakReference, String key);

        void onFailure(String url, String errCode, Throwable throwable, WeakReference<Object> weakReference, String key);
    }

    /**
     * For a null url this logs, calls nothing and returns null; otherwise it returns the data
     * source, which is already closed by the time it is returned if the result was ready at once.
     */
    public static DataSource<CloseableReference<CloseableImage>> fetchBitmap(final String url, final BitmapCallback callback) {
        if (url == null) {
            WeexLog.w(TAG, "get image failed, url is null");
            return null;
        }
        // Decoding the preview frame gives animated results a preview bitmap, which createDrawable
        // uses before it falls back to frame 0.
        final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build()).build();
        final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null);
        // A non-null result means the image was ready at once, so the callback runs synchronously
        // on the caller's thread; null means the fetch is pending and a subscriber takes over.
        CloseableReference<CloseableImage> result = dataSource.getResult();
        if (result != null) {
            // On this immediate path only static bitmaps count as success: an animated image that
            // is ready at once is reported as image_type_error, while the same image arriving
            // later is accepted.
            if (result.get() instanceof CloseableBitmap) {
                if (callback != null)
                    callback.onSuccess(result.clone(), url);
            } else if (callback != null) {
                WeexLog.e(TAG, "getBitmap failure:image_type_error");
                callback.onFailure("image_type_error", new Exception("get bitmap error"), url);
            }
            CloseableReference.closeSafely(result);
            dataSource.close();
        } else {
            BaseDataSubscriber<CloseableReference<CloseableImage>> subscriber = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> source) {
                    CloseableReference<CloseableImage> result = source.getResult();
                    if (result != null) {
                        // The delayed path accepts animated images as well as static bitmaps.
                        if (result.get() instanceof CloseableBitmap || result.get() instanceof CloseableAnimatedImage) {
                            if (callback != null)
                                callback.onSuccess(result.clone(), url);
                        } else if (callback != null) {
                            WeexLog.e("FrescoImageUtil", "getBitmap failure:image_type_error");
                            callback.onFailure("image_type_error", new Exception("get bitmap error"), url);
                        }
                        // Releases the reference that getResult handed out; the callback already
                        // holds its own clone.
                        CloseableReference.closeSafely(result);
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                    // A failure whose cause is null produces neither a log line nor a callback, so
                    // the caller hears nothing.
                    if (source != null && source.getFailureCause() != null) {
                        WeexLog.e("FrescoImageUtil", "downloadBitmap failure:" + source.getFailureCause().getMessage());
                        if (callback != null)
                            callback.onFailure("image_download_error", source.getFailureCause(), url);
                    }
                }
            };
            if (executor == null)
                executor = Executors.newSingleThreadExecutor();
            dataSource.subscribe(subscriber, executor);
        }
        return dataSource;
    }

    /**
     * Same flow as fetchBitmap, but success hands over the data source instead of a cloned
     * reference, so whoever calls getResult on it owns the image references.
     */
    public static DataSource<CloseableReference<CloseableImage>> fetchDataSource(final String url, final DataSourceCallback callback) {
        if (url == null) {
            WeexLog.w(TAG, "get image failed, url is null");
            return null;
        }
        final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build()).build();
        final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null);
        CloseableReference<CloseableImage> result = dataSource.getResult();
        if (result != null) {
            if (result.get() instanceof CloseableBitmap) {
                if (callback != null)
                    callback.onSuccess(dataSource, url);
            } else if (callback != null) {
                WeexLog.e(TAG, "getBitmap failure:image_type_error");
                callback.onFailure("image_type_error", new Exception("get bitmap error"), url);
            }
            CloseableReference.closeSafely(result);
            // The source is closed right after the callback, so when the image was ready at once a
            // DataSourceCallback must finish with it inside onSuccess.
            dataSource.close();
        } else {
            BaseDataSubscriber<CloseableReference<CloseableImage>> subscriber = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> source) {
                    CloseableReference<CloseableImage> result = source.getResult();
                    if (result != null) {
                        if (result.get() instanceof CloseableBitmap || result.get() instanceof CloseableAnimatedImage) {
                            if (callback != null)
                                callback.onSuccess(source, url);
                        } else if (callback != null) {
                            WeexLog.e("FrescoImageUtil", "getBitmap failure:image_type_error");
                            callback.onFailure("image_type_error", new Exception("get bitmap error"), url);
                        }
                        CloseableReference.closeSafely(result);
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                    if (source != null && source.getFailureCause() != null) {
                        WeexLog.e("FrescoImageUtil", "downloadBitmap failure:" + source.getFailureCause().getMessage());
                        if (callback != null)
                            callback.onFailure("image_download_error", source.getFailureCause(), url);
                    }
                }
            };
            if (executor == null)
                executor = Executors.newSingleThreadExecutor();
            dataSource.subscribe(subscriber, executor);
        }
        return dataSource;
    }

    /**
     * Same flow as fetchBitmap but with no return value, so the caller gets no handle to close the
     * request; a null url returns silently, with no log and no callback.
     */
    public static void loadImage(final String url, final ImageLoadCallback callback, final WeakReference<Object> viewRef, final String key) {
        if (url == null)
            return;
        final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build()).build();
        final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null);
        CloseableReference<CloseableImage> result = dataSource.getResult();
        if (result != null) {
            if (result.get() instanceof CloseableBitmap) {
                if (callback != null)
                    callback.onSuccess(url, result.clone(), viewRef, key);
            } else if (callback != null) {
                WeexLog.w(TAG, "getBitmap failure:image_type_error, url=" + url);
                callback.onFailure(url, "image_type_error", new Exception("get bitmap fail"), viewRef, key);
            }
            CloseableReference.closeSafely(result);
            dataSource.close();
        } else {
            BaseDataSubscriber<CloseableReference<CloseableImage>> subscriber = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> source) {
                    CloseableReference<CloseableImage> result = source.getResult();
                    if (result != null)
                        try {
                            // A reference that is no longer valid is logged and dropped without
                            // any callback.
                            if (!CloseableReference.isValid(result)) {
                                WeexLog.w("FrescoImageUtil", "image fetch failed, image is invalid, url=" + url);
                                return;
                            }
                            if (result.get() instanceof CloseableBitmap || result.get() instanceof CloseableAnimatedImage) {
                                if (callback != null) {
                                    // Returning from inside try still runs the finally block,
                                    // which closes the local result while the callback keeps its
                                    // clone.
                                    callback.onSuccess(url, result.clone(), viewRef, key);
                                    return;
                                }
                            } else if (callback != null) {
                                WeexLog.e("FrescoImageUtil", "getBitmap failure:image_type_error, url=" + url);
                                callback.onFailure(url, "image_type_error", new Exception("get bitmap fail"), viewRef, key);
                                return;
                            }
                        } finally {
                            // Runs on every exit: an invalid result, success, a type error, and
                            // the case where callback is null and nothing is reported.
                            CloseableReference.closeSafely(result);
                        }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                    if (source != null && source.getFailureCause() != null) {
                        WeexLog.e("FrescoImageUtil", "downloadBitmap failure:" + source.getFailureCause().getMessage());
                        if (callback != null)
                            callback.onFailure(url, "image_download_error", source.getFailureCause(), viewRef, key);
                    }
                }
            };
            if (executor == null)
                executor = Executors.newSingleThreadExecutor();
            dataSource.subscribe(subscriber, executor);
        }
    }

    /**
     * Returns null silently when imageRef is null or invalid, and with a warning when no usable
     * bitmap is found. The drawable wraps the bitmap but holds no reference to imageRef, so
     * keeping that reference open is up to the caller.
     */
    public static Drawable createDrawable(CloseableReference<CloseableImage> imageRef, String url) {
        Bitmap bitmap = null;
        String logUrl = url;
        if (url == null)
            logUrl = "null";
        if (imageRef != null && imageRef.isValid()) {
            CloseableImage image = imageRef.get();
            if (image instanceof CloseableBitmap) {
                bitmap = ((CloseableBitmap)image).getUnderlyingBitmap();
                WeexLog.d("FrescoImageUtil", "createDrawable success, static bitmap, url =" + logUrl);
            } else if (image instanceof CloseableAnimatedImage) {
                AnimatedImageResult animatedImageResult = ((CloseableAnimatedImage)image).getImageResult();
                // Prefers the preview bitmap requested by setDecodePreviewFrame in the fetch
                // methods; frame 0 is only a fallback.
                if (animatedImageResult.getPreviewBitmap() != null) {
                    bitmap = animatedImageResult.getPreviewBitmap().get();
                    WeexLog.i("FrescoImageUtil", "createDrawable, animated bitmap, use preview frame, url = " + logUrl);
                } else {
                    CloseableReference<Bitmap> frameRef;
                    try {
                        // getDecodedFrame throws IndexOutOfBoundsException when the result holds
                        // no decoded frames; that case becomes a null frame and falls through to
                        // the warning.
                        frameRef = animatedImageResult.getDecodedFrame(0);
                    } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                        WeexLog.e("FrescoImageUtil", "createDrawable, animate image ,image frame is empty, out of range, url=" + logUrl);
                        frameRef = null;
                    }
                    if (frameRef != null) {
                        bitmap = frameRef.get();
                        WeexLog.i("FrescoImageUtil", "createDrawable success, animated bitmap, use first frame, url=" + logUrl);
                    } else {
                        WeexLog.w("FrescoImageUtil", "createDrawable, empty bm ref, url=" + logUrl);
                    }
                }
            }
            // A recycled bitmap is rejected like a missing one, so the caller gets null instead of
            // a drawable over a recycled bitmap.
            if (bitmap != null && !bitmap.isRecycled())
                return new BitmapDrawable(bitmap);
            // Reached for types other than CloseableBitmap and CloseableAnimatedImage, for
            // animations with no usable frame, and for recycled bitmaps; the message names the
            // image's class, or null.
            StringBuilder stringBuilder = new StringBuilder().append("createDrawable failed, can't handle image type:");
            String typeName;
            if (image != null) {
                typeName = image.getClass().getSimpleName();
            } else {
                typeName = "null";
            }
            WeexLog.w("FrescoImageUtil", stringBuilder.append(typeName).append(", url=").append(logUrl).toString());
        }
        return null;
    }
}
