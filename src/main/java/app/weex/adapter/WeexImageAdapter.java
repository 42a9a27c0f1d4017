/*
 * Loads images for Weex ImageViews through FrescoImageUtil and shows each one only if the view
 * still waits for that url. setImage records the url under the view's hashCode in pendingUrls and
 * starts the load with a weak reference to the view. The loader then calls back onSuccess or
 * onFailure. onSuccess runs decodeAndShow inline on the main looper, or posts it through the
 * HybridAccess thread scheduler, and hands it a clone of the result. decodeAndShow picks a bitmap
 * from a static or animated image, compares the urls, sets the bitmap and clears the pending
 * entry.
 */
package app.weex.adapter;

import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

import app.hybrid.HybridAccess;
import app.weex.WeexLog;
import app.image.FrescoImageUtil;

import java.lang.ref.WeakReference;

public class WeexImageAdapter implements IWXImgLoaderAdapter, FrescoImageUtil.ImageLoadCallback {
    private static final String TAG = "WeexImageAdapter";

    /**
     * Holds the latest requested url for each view, keyed by the view's hashCode. A view that asks
     * again replaces its entry, and the entry is cleared once a result or failure for that view is
     * handled.
     */
    private SparseArray<String> pendingUrls = new SparseArray<>();

    /**
     * Owns result and closes it on every path, so callers must pass a reference they no longer
     * need; this is why onSuccess hands over a clone.
     */
    private void decodeAndShow(final String url, final CloseableReference<CloseableImage> result, WeakReference<Object> weak, String iid) {
        if (weak != null) {
            // Stays 0 when the view has already been garbage-collected, which skips the final
            // removal below.
            int imgKey = 0;
            try {
                Object obj = weak.get();
                if (obj != null) {
                    imgKey = obj.hashCode();
                }

                if (obj instanceof ImageView) {
                    ImageView target = (ImageView) obj;

                    if (result != null && result.isValid()) {
                        // This clone is never closed: the view keeps drawing its bitmap, which
                        // Fresco may recycle or reuse once every reference is closed.
                        CloseableReference<CloseableImage> ref = result.clone();
                        CloseableImage closeableImage = ref.get();

                        Bitmap bm = null;

                        if (closeableImage instanceof CloseableBitmap) {
                            bm = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
                            WeexLog.info(TAG, "image fetch success, static bitmap, url=" + url);
                        } else if (closeableImage instanceof CloseableAnimatedImage) {
                            AnimatedImageResult animatedImageResult = ((CloseableAnimatedImage) closeableImage).getImageResult();
                            // An animated image is shown as a still: the preview bitmap when one
                            // was kept, otherwise frame 0 decoded on demand.
                            if (animatedImageResult.getPreviewBitmap() != null) {
                                bm = animatedImageResult.getPreviewBitmap().get();
                                WeexLog.info(TAG, "image fetch success, animated bitmap, use preview frame, url=" + url);
                            } else {
                                CloseableReference<Bitmap> bmRef = null;
                                try {
                                    bmRef = animatedImageResult.getDecodedFrame(0);
                                } catch (IndexOutOfBoundsException e) {
                                    // the animated image may contain no frames
                                    WeexLog.error(TAG, "fetch animate image ,image frame is empty, out of range, url=" + url);
                                }
                                if (bmRef != null) {
                                    bm = bmRef.get();
                                    WeexLog.info(TAG, "image fetch success, animated bitmap, use first frame, url=" + url);
                                    CloseableReference.closeSafely(bmRef);
                                } else {
                                    WeexLog.warn(TAG, "fetch empty bm ref, url=" + url);
                                }
                            }
                        }

                        // A missing or recycled bitmap is never set; only the warning below is
                        // logged.
                        if (bm != null && !bm.isRecycled()) {
                            // only show the bitmap if the view still waits for this url
                            String trustUrl = pendingUrls.get(imgKey);
                            // TextUtils.equals compares by value and accepts null. A view whose
                            // entry was already removed, or that now waits for another url, keeps
                            // its current image.
                            if (TextUtils.equals(url, trustUrl)) {
                                target.setImageBitmap(bm);
                                WeexLog.info(TAG, "set image bitmap success, url=" + url);
                            } else {
                                WeexLog.warn(TAG, "url invalid, url=" + url + ", trustUrl=" + trustUrl);
                            }
                            pendingUrls.remove(imgKey);
                        } else {
                            WeexLog.warn(TAG, "image fetch failed, can't handle image type:" + (closeableImage == null ? "null" : closeableImage.getClass().getSimpleName()) + ", url=" + url);
                        }
                    }
                }

                // Also runs for invalid results and non-ImageView targets, so the view's entry
                // never outlives this call while the view is reachable; removing an absent key
                // does nothing.
                if (imgKey != 0) {
                    pendingUrls.remove(imgKey);
                }
            } finally {
                CloseableReference.closeSafely(result);
            }
        } else {
            CloseableReference.closeSafely(result);
        }
    }

    /**
     * A null or empty url is ignored: no load starts and any older entry for the view stays.
     * SparseArray.append replaces the value when the key already exists, so only the newest url
     * per view is kept. A null strategy gives an empty instance id.
     */
    @Override
    public void setImage(final String url, final ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
        if (!TextUtils.isEmpty(url)) {
            pendingUrls.append(view.hashCode(), url);
            FrescoImageUtil.loadImage(url, this, new WeakReference<Object>(view), strategy == null ? "" : strategy.instanceId);
        }
    }

    /**
     * decodeAndShow closes what it receives, so it gets a clone while this method closes the
     * original in finally. On the posted path the original stays open until the runnable runs. The
     * myLooper null check covers threads that have no looper.
     */
    @Override
    public void onSuccess(final String url, final CloseableReference<CloseableImage> result, final WeakReference<Object> weak, final String iid) {
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            try {
                decodeAndShow(url, result.clone(), weak, iid);
            } finally {
                CloseableReference.closeSafely(result);
            }
        } else {
            HybridAccess.getThreadScheduler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        decodeAndShow(url, result.clone(), weak, iid);
                    } finally {
                        CloseableReference.closeSafely(result);
                    }
                }
            });
        }
    }

    /**
     * Only the message is logged, not the throwable; the view's pending entry is cleared if the
     * view is still reachable.
     */
    @Override
    public void onFailure(String url, String msg, Throwable throwable, WeakReference<Object> weak, String iid) {

        WeexLog.error(TAG, "image load error, url=" + url + ", msg=" + (msg == null ? "null" : msg));

        if (weak != null) {
            Object obj = weak.get();
            if (obj != null) {
                int key = obj.hashCode();
                pendingUrls.remove(key);
            }
        }
    }
}
