/*
 * Decodes images from file paths, content/file/android.resource URIs or app resources into RGB_565
 * Bitmaps, downsampling large sources and turning photos upright by their EXIF orientation, and
 * writes decoded images back out as compressed files. Most decoders make two passes: a bounds-only
 * decode fills outWidth and outHeight, the stream is reopened because the first pass consumed it,
 * and a second decode runs with a power-of-two inSampleSize. The async loaders run on
 * BackgroundExecutor and hold their callback and Resources only through weak references.
 * loadResourceWithCache shares two static SparseArray caches, keyed by resource id, that keep
 * decoded bitmaps only as long as something else references them.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.util.TypedValue;

import app.util.thread.BackgroundExecutor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class ImageUtil {
    private static final String TAG = "ImageUtil";
    private static final String PHOTO_DIR_NAME = "photo";
    public static final String PHOTO_DIR_PATH = PHOTO_DIR_NAME + '/';
    /**
     * Full-size resource bitmaps from loadResourceWithCache, keyed by resource id; entries are
     * never removed, and a cleared reference simply causes a fresh decode on the next request.
     */
    private static SparseArray<WeakReference<Bitmap>> mCache = new SparseArray<>();
    /**
     * Same as mCache but for bitmaps decoded through decodeResourceSampled, so a sampled and an
     * unsampled copy of one resource never replace each other.
     */
    private static SparseArray<WeakReference<Bitmap>> mSampledCache = new SparseArray<>();

    /**
     * Decodes at full resolution in RGB_565 (2 bytes per pixel, no alpha), then applies EXIF
     * rotation, which reads orientation from the path on its own rather than from bis.
     */
    @Deprecated
    private static Bitmap decodeWithoutResize(Context context, String path) throws FileNotFoundException {
        if (context == null || TextUtils.isEmpty(path)) {
            SinkLogger.error(TAG, "decode image no resize failed, context or path null");
            return null;
        }

        BufferedInputStream bis = openStream(context, path);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inSampleSize = 1;
        opt.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(bis, null, opt);
        Bitmap result = rotateBitmap(context, bitmap, path);
        IoUtils.close(bis);
        return result;
    }

    private static int readRotation(Context context, String completePath) {

        // Flip and transpose orientations, like ORIENTATION_NORMAL or an unreadable tag, fall to
        // the default and give 0, so rotateBitmap leaves such images untouched.
        int exopt = ExifHelper.getOrientation(context, completePath);
        switch (exopt) {
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * @param path // may be content://... android.resource://... file://... or a normal file path
     */
    @org.jetbrains.annotations.Nullable
    public static BufferedInputStream openStream(Context context, String path) throws FileNotFoundException {
        // The scheme test is a plain prefix check on the raw string: matching strings go through
        // Uri.parse and the ContentResolver, all others are opened as filesystem paths, where a
        // missing file throws FileNotFoundException. Null is returned for an empty path or when
        // the resolver yields no stream.
        if (!TextUtils.isEmpty(path)) {
            if (path.startsWith("android.resource") || path.startsWith("content") || path.startsWith("file")) {
                Uri uri = Uri.parse(path);
                InputStream stream = context.getContentResolver().openInputStream(uri);
                if (stream != null) {
                    return new BufferedInputStream(stream);
                }
            } else {
                return new BufferedInputStream(new FileInputStream(path));
            }
        }
        return null;
    }

    /**
     * @param path // may be content://... android.resource://... file://... or a normal file path
     */
    @Deprecated
    public static Bitmap decodeBitmap(Context context, String path) throws FileNotFoundException {
        // Two-pass decode that halves the image until it fits a 1280x1280 box (see
        // computeSampleSize). The first stream is closed and a second one opened, since a
        // bounds-only decode leaves the first stream read past its start.
        if (context == null || TextUtils.isEmpty(path)) {
            SinkLogger.error(TAG, "decode image failed, context or path null");
            return null;
        }

        BufferedInputStream bis = openStream(context, path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bis, null, options);
        IoUtils.close(bis);

        bis = openStream(context, path);
        // For a 4000x3000 photo this gives 4, so about 1000x750 pixels are decoded instead of 12
        // million.
        options.inSampleSize = computeSampleSize(options, 1280, 1280);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeStream(bis, null, options);
        Bitmap result = rotateBitmap(context, bitmap, path);
        IoUtils.close(bis);
        return result;
    }

    /**
     * @param path
     * @return null if failed (path is null or IOException)
     */
    public static File createFileWithParents(String path) {
        // Always hands back a fresh empty file: an existing file is deleted first, and for a new
        // one the parent directories are created. The return values of mkdirs and delete are not
        // checked, so a parent that could not be made surfaces as the IOException from
        // createNewFile and a null result.
        if (path == null)
            return null;

        File f = new File(path);

        try {
            if (!f.exists()) {
                // Parents are created only when the last '/' is neither the first nor the last
                // character: "/a/b/c.jpg" gives s = 4 and creates "/a/b", while "/c.jpg" gives s =
                // 0 and creates nothing.
                int s = path.lastIndexOf('/');
                if (s > 0 && s < path.length() - 1) {
                    String p = path.substring(0, s);
                    File fd = new File(p);
                    if (!fd.exists()) {
                        fd.mkdirs();
                    }
                }

            } else {
                f.delete();
            }
            f.createNewFile();
            return f;
        } catch (IOException e) {
            return null;
        }
    }


    /**
     * Returns a power of two; a limit of 0 or -1 on either side turns sampling off. The loop stops
     * as soon as the larger rounded ratio is below 2, so an overshoot under 1.5x is kept:
     * 1800x1000 against 1280 gives ratios 1 and 1 and returns 1.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        if (maxWidth == 0 || maxHeight == 0 || maxWidth == -1 || maxHeight == -1) {
            return 1;
        }

        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // Trace for 4000x3000 against 1280x1280: ratios 3 and 2 give sample 2 and 2000x1500, then
        // ratios 2 and 1 give sample 4 and 1000x750, which fits and ends the loop with 4.
        while (width > maxWidth || height > maxHeight) {
            final int heightRatio = Math.round((float) height / (float) maxHeight);
            final int widthRatio = Math.round((float) width / (float) maxWidth);
            final int sampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
            if (sampleSize < 2)
                return inSampleSize;

            inSampleSize *= 2;
            height /= 2;
            width /= 2;
        }
        return inSampleSize;
    }

    /**
     * maxPixels > 0 limits the decoded pixel count, otherwise the size is limited to 1280x1280
     */
    @Deprecated
    private static Bitmap decodeResourceSampled(Resources res, int resId, int maxPixels) {
        // Same two-pass scheme as decodeBitmap but for raw resources; each pass opens its own
        // stream and TypedValue so that decodeResourceStream sees the resource's density. Any
        // Throwable, OutOfMemoryError included, is printed and turned into null, and the finally
        // closes whichever stream bin holds last.
        if (res == null) {
            return null;
        }
        BufferedInputStream bin = null;

        try {
            TypedValue typeValue = new TypedValue();
            bin = new BufferedInputStream(res.openRawResource(resId, typeValue));

            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeResourceStream(res, typeValue, bin, null, options);
            bin.close();

            TypedValue typeValue2 = new TypedValue();
            bin = new BufferedInputStream(res.openRawResource(resId, typeValue2));

            // maxPixels of 0 from loadResourceWithCache and loadResourceAsync takes the 1280x1280
            // branch, while loadResourceWithSize passes its size here.
            if (maxPixels > 0) {
                options.inSampleSize = computeSampleSizeForMaxPixels(options, maxPixels);
            } else {
                options.inSampleSize = computeSampleSize(
                        options,
                        1280,
                        1280);
            }
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeResourceStream(res, typeValue2, bin, null, options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.close(bin);
        }
    }

    private static int computeSampleSizeForMaxPixels(BitmapFactory.Options options, int maxNumOfPixels) {
        // Halves both sides together until the pixel count is at most the limit; the long cast
        // keeps w * h from overflowing int on very large images. Example: 4000x3000 (12,000,000)
        // with a limit of 3,000,000 halves once to 2000x1500, exactly 3,000,000, and returns 2.
        if (maxNumOfPixels == 0) {
            return 1;
        }

        int h = options.outHeight;
        int w = options.outWidth;
        int roundedSize = 1;

        while ((long) w * h > maxNumOfPixels) {
            w /= 2;
            h /= 2;
            roundedSize *= 2;
        }

        return roundedSize;
    }

    /**
     * 按目标尺寸对大图进行采样解码，并按EXIF方向旋转
     */
    @Deprecated
    public static DecodeResult decodePhoto(Context context, String path, int targetWidth, int targetHeight) throws FileNotFoundException {
        // Like decodeBitmap, but the sample size comes from calculateSampleSize via
        // computeSampleInfo, and the sizing details are returned with the bitmap. scaledSize in
        // that info is in the unrotated orientation, while a bitmap turned by 90 or 270 degrees
        // has width and height swapped.
        if (context == null || TextUtils.isEmpty(path)) {
            SinkLogger.error(TAG, "decode photo failed, context or path null");
            return null;
        }
        BufferedInputStream bis = null;
        try {
            bis = openStream(context, path);
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(bis, null, options);
            IoUtils.close(bis);
            // Reassigning bis means the finally below closes this second stream; the first one was
            // already closed on the line above.
            bis = openStream(context, path);
            SampleSizeInfo sampleSizeInfo = computeSampleInfo(options, targetWidth, targetHeight);
            options.inSampleSize = (sampleSizeInfo != null) ? sampleSizeInfo.sampleSize : 1;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeStream(bis, null, options);
            Bitmap rotated = rotateBitmap(context, bitmap, path);
            DecodeResult result = new DecodeResult();
            result.bitmap = rotated;
            result.sampleSizeInfo = sampleSizeInfo;
            return result;
        } finally {
            IoUtils.close(bis);
        }
    }

    /**
     * Full-resolution resource decode. Only OutOfMemoryError is caught here; other throwables
     * reach the caller, and in the async loaders they end up in onError.
     */
    @Deprecated
    private static Bitmap decodeResourceNoResize(Resources res, int resId) {
        if (res == null) {
            return null;
        }

        BufferedInputStream bis = null;
        try {
            TypedValue typeValue = new TypedValue();
            bis = new BufferedInputStream(res.openRawResource(resId, typeValue));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 1;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeResourceStream(res, typeValue, bis, null, options);
        } catch (OutOfMemoryError e) {
            // 内部处理OOM
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.close(bis);
        }
    }

    /**
     * The callback is held weakly so a queued task does not keep it alive; if it has been
     * collected by the time the task runs, no decode happens. useCache only chooses between the
     * 1280-bounded decodeBitmap and the full-size decodeWithoutResize and touches neither cache.
     * Callbacks run on the executor's thread, not necessarily the main thread.
     */
    public static void decodeImageAsync(final Context context, final String path,
                                        final DecodeCallback cb, final boolean useCache) {
        final WeakReference<DecodeCallback> callbackRef = new WeakReference<>(cb);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Taking one strong reference here keeps the callback reachable for the rest of
                // run once the decode has started.
                DecodeCallback cb = callbackRef.get();
                if (cb == null)
                    return;
                try {
                    Bitmap bmp = useCache ? decodeBitmap(context, path) : decodeWithoutResize(context, path);
                    if (cb != null)
                        cb.onDecoded(bmp);
                } catch (Throwable e) {
                    if (cb != null)
                        cb.onError(e);
                    SinkLogger.info(TAG, "decodeImage error:" + e.getMessage());
                }
            }
        });
    }

    /**
     * Null options give a neutral result with zero sizes and sample size 1; otherwise the bounds
     * from the first decode pass go to calculateSampleSize, with maxWidth bounding the short side
     * and maxHeight the long side.
     */
    private static SampleSizeInfo computeSampleInfo(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        if (null == options) {
            SinkLogger.error(TAG, "calculateSampleSize wrong, options is null");
            SampleSizeInfo tempSampleSizeInfo = new SampleSizeInfo();
            tempSampleSizeInfo.sourceSize = new Pair<>(0, 0);
            tempSampleSizeInfo.scaledSize = new Pair<>(0, 0);
            tempSampleSizeInfo.sampleSize = 1;
            return tempSampleSizeInfo;
        }

        int width = options.outWidth;
        int height = options.outHeight;
        SinkLogger.debug(TAG, "calculateSampleSize: --> curWidth: " + width + ", curHeight: " + height + ", inSampleSize: " + options.inSampleSize);

        return calculateSampleSize(width, height, maxWidth, maxHeight);
    }


    /**
     * A cache hit delivers the stored bitmap without decoding; a miss decodes (sampled decodes are
     * capped at 1280x1280 because maxPixels is 0) and stores a weak reference before calling back.
     * Cached bitmaps are shared between callers, so recycling one affects every later hit until it
     * is collected.
     */
    public static void loadResourceWithCache(
            final Resources res, final int resId, final DecodeCallback callback, final boolean useSampled) {
        final WeakReference<DecodeCallback> callbackRef = new WeakReference<>(callback);
        final WeakReference<Resources> resRef = new WeakReference<>(res);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DecodeCallback cb = callbackRef.get();
                Resources res = resRef.get();
                SparseArray<WeakReference<Bitmap>> cache = useSampled ? mSampledCache :
                        mCache;
                WeakReference<Bitmap> ref = cache.get(resId);
                if (ref != null) {
                    Bitmap bmp = ref.get();
                    if (bmp != null) {
                        callback.onDecoded(bmp);
                        return;
                    }
                }
                if (cb != null) {
                    if (res != null) {
                        try {
                            final Bitmap bmp = useSampled ? decodeResourceSampled(res, resId, 0) : decodeResourceNoResize(res, resId);
                            if (cb != null) {
                                // A failed decode stores a weak reference to null, which the next
                                // request treats as a miss and decodes again.
                                cache.put(resId, new WeakReference<>(bmp));
                                cb.onDecoded(bmp);
                            }
                        } catch (Throwable e) {
                            if (cb != null)
                                cb.onError(e);
                            SinkLogger.info(TAG, "decodeImageResource error:"
                                    + e.getMessage());
                        }
                    } else {
                        if (cb != null)
                            cb.onError(new Throwable("decodeImage Resources is null"));
                    }
                }
            }
        });
    }

    public interface DecodeCallback {
        void onDecoded(Bitmap bitmap);

        void onError(Throwable e);
    }

    /**
     * Passes the resource id back with each result so one callback can tell apart several
     * outstanding loads.
     */
    public interface ResourceDecodeCallback {
        void onDecoded(Bitmap bitmap, int resourceId);

        void onError(Throwable e, int resourceId);
    }

    public static void loadResourceAsync(
            final Resources res, final int resId, final ResourceDecodeCallback cb, final boolean useSampled) {
        // With size 0, a sampled load falls back in decodeResourceSampled to the 1280x1280 bound
        // instead of a pixel count.
        loadResourceWithSize(res, resId, cb, useSampled, 0);
    }

    public static void loadResourceWithSize(
            final Resources res, final int resId, final ResourceDecodeCallback cb, final boolean useSize,
            final int size) {
        // Unlike loadResourceWithCache, results are never cached here. When useSize is true, a
        // positive size caps the decoded pixel count.
        final WeakReference<ResourceDecodeCallback> callbackRef = new WeakReference<>(cb);
        final WeakReference<Resources> resRef = new WeakReference<>(res);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ResourceDecodeCallback cb = callbackRef.get();
                Resources res = resRef.get();
                if (cb != null) {
                    if (res != null) {
                        try {
                            final Bitmap bmp = useSize ? decodeResourceSampled(res, resId, size) : decodeResourceNoResize(res, resId);
                            if (cb != null) {
                                cb.onDecoded(bmp, resId);
                            }
                        } catch (Throwable e) {
                            if (cb != null)
                                cb.onError(e, resId);
                            SinkLogger.info(TAG, "decodeImageResource error:"
                                    + e.getMessage());
                        }
                    } else {
                        if (cb != null)
                            cb.onError(new Throwable("decodeImage Resources is null"), resId);
                    }
                }
            }
        });
    }


    /**
     * Rotation is about the centre with filtering on, and createBitmap sizes the output to the
     * rotated bounds, so 90 and 270 degrees swap width and height. On success the source is
     * recycled, so callers must use only the returned bitmap; a null or identical result is
     * reported as OutOfMemoryError, which storeImage and the async loaders catch.
     */
    private static Bitmap rotateBitmap(Context context, Bitmap bitmap, String path) {
        int angle = readRotation(context, path);
        if (angle == 0) {
            return bitmap;
        }

        Matrix matrix = new Matrix();
        matrix.setRotate(angle, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);

        Bitmap rotatedBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                matrix,
                true);
        if (rotatedBitmap == null || rotatedBitmap == bitmap) {
            throw new OutOfMemoryError("OOM");
        }

        bitmap.recycle();
        return rotatedBitmap;
    }

    /**
     * sourceSize holds the bounds from the first decode pass as (width, height); scaledSize holds
     * those sides after the same number of halvings that sampleSize records.
     */
    public static class SampleSizeInfo {
        public Pair<Integer, Integer> sourceSize;
        public Pair<Integer, Integer> scaledSize;
        public int sampleSize;
        public long estimatedBytes;
    }

    public static class DecodeResult {
        public Bitmap bitmap;
        public SampleSizeInfo sampleSizeInfo;
    }

    /**
     * resultCode defaults to STATUS_SUCCESS, and storeImage sets STATUS_FAILURE itself on each
     * failing path.
     */
    public static class StoreResult {
        public static final int STATUS_SUCCESS = 0;
        public static final int STATUS_FAILURE = 1;

        public int resultCode = STATUS_SUCCESS;
        public String errorMessage;

        public String path;
        public String targetPath;

        public SampleSizeInfo sampleSizeInfo;
    }


    /**
     * @param path              // 图片路径，可以为 content://... 或 android.resource://... 或 file://... 或 本地文件路径
     * @param targetPath        // 本地存储路径
     * @param compressQuality   // 图片压缩质量(取值范围[0, 100])
     * @param minLength         // 图片短边目标值
     * @param maxLength         // 图片长边目标值
     * @param compressFormat    // 图片压缩格式
     * @return StoreResult      // 存储结果
     */
    public static ImageUtil.StoreResult storeImage(Context context, String path,
                                                   String targetPath, int compressQuality, int minLength, int maxLength,
                                                   Bitmap.CompressFormat compressFormat) {
        // Decodes the source at a reduced size, rotates it upright, compresses it into targetPath
        // and recycles the bitmap, reporting the outcome in a StoreResult. Invalid arguments
        // (empty path or target, negative quality, non-positive lengths) skip all I/O and give a
        // failure whose message lists the arguments.
        StoreResult storeResult = new StoreResult();
        storeResult.path = path;
        storeResult.targetPath = targetPath;
        SinkLogger.debug(TAG, "storeImage: --> path: " + path + ", targetPath: " + targetPath + ", compressQuality: " + compressQuality
                + ", minLength: " + minLength + ", maxLength: " + maxLength);

        BufferedInputStream bis = null;
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(targetPath) && compressQuality >= 0 && minLength > 0 && maxLength > 0) {
            // The placeholder stays set on the success path as well, so callers must go by
            // resultCode, not by errorMessage.
            storeResult.errorMessage = "unknown logic error";
            // Blocking file and decode work is refused on the main looper thread.
            Checks.checkArgument(!Looper.getMainLooper().equals(Looper.myLooper())); // must not run on the main thread
            try {
                if (!TextUtils.isEmpty(path)) {
                    bis = openStream(context, path);
                } else {
                    String error = "storeImage error: path is null ";
                    SinkLogger.error(TAG, "storeImage: --> path is null");
                    storeResult.errorMessage = error;
                    storeResult.resultCode = StoreResult.STATUS_FAILURE;
                    return storeResult;
                }

                if (bis == null) {
                    String error = "storeImage error: bis is null ";
                    SinkLogger.error(TAG, "storeImage: --> bis is null");
                    storeResult.errorMessage = error;
                    storeResult.resultCode = StoreResult.STATUS_FAILURE;
                    return storeResult;
                }

                // getImageBound
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(bis, null, options);
                IoUtils.close(bis);

                // getBitmap
                bis = openStream(context, path);
                // minLength bounds the short side and maxLength the long side, with a pixel budget
                // of 2 * minLength squared; see calculateSampleSize.
                SampleSizeInfo sampleSizeInfo = computeSampleInfo(options, minLength, maxLength);
                storeResult.sampleSizeInfo = sampleSizeInfo;
                options.inSampleSize = (null == sampleSizeInfo) ? 1 : sampleSizeInfo.sampleSize;
                options.inJustDecodeBounds = false;

                // 解码 取得压缩图片
                bitmap = BitmapFactory.decodeStream(bis, null, options);

                // 旋转图片
                bitmap = rotateBitmap(context, bitmap, path);
                SinkLogger.debug(TAG, "storeImage: --> bitmap.getByteCount: " + (bitmap == null ? 0 : bitmap.getByteCount()));
            } catch (OutOfMemoryError | IOException e) {
                String error = "storeImage error " + e.getMessage();
                SinkLogger.warn(TAG, error);
                storeResult.errorMessage = error;
                e.printStackTrace();
            } finally {
                if (bis != null) {
                    IoUtils.close(bis);
                }
            }

            // The bitmap is recycled right after saving, so no bitmap leaves this method.
            if (bitmap != null) {
                // 将Bitmap保存成文件
                String storedPath = saveBitmapToFile(bitmap, targetPath,
                        compressQuality, compressFormat);

                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                if (null == storedPath) {
                    storeResult.resultCode = StoreResult.STATUS_FAILURE;
                    storeResult.errorMessage = "storeImageToFile failed";
                } else {
                    storeResult.resultCode = StoreResult.STATUS_SUCCESS;
                }

                return storeResult;
            }

            // Reached when the decode returned null, with errorMessage holding the placeholder or
            // the caught exception's message.
            storeResult.resultCode = StoreResult.STATUS_FAILURE;
            return storeResult;
        }
        storeResult.resultCode = StoreResult.STATUS_FAILURE;
        String error = "storeImage wrong params: path: " + path + ", targetPath: " + targetPath
                + ", compressQuality: " + compressQuality + ", minLength: " + minLength
                + ", maxLength: " + maxLength;
        SinkLogger.error(TAG, error);
        storeResult.errorMessage = error;
        return storeResult;
    }


    /**
     * @param bitmap          // 位图资源
     * @param fileName        // 文件路径
     * @param compressQuality // 图片压缩质量(取值范围[0, 100])
     * @param compressFormat  // 图片压缩格式
     * @return String         // 成功时返回文件路径，失败时返回null
     */
    public static String saveBitmapToFile(Bitmap bitmap, String fileName,
                                          int compressQuality, Bitmap.CompressFormat compressFormat) {
        // A missing file is created with its parents first; an existing one is truncated by
        // FileOutputStream. The path is returned whenever no IOException occurs, whatever compress
        // returns. If the parents could not be created, FileOutputStream throws
        // FileNotFoundException, which is caught here and gives null.
        if (null == bitmap || TextUtils.isEmpty(fileName) || compressQuality < 0) {
            SinkLogger.error(TAG, "storeImageToFile wrong params");
            return null;
        }
        Checks.checkArgument(!Looper.getMainLooper().equals(
                Looper.myLooper())); // must not run on the main thread

        BufferedOutputStream bos = null;
        File f = new File(fileName);

        try {
            if (!f.exists()) {
                createFileWithParents(fileName);
            }

            bos = new BufferedOutputStream(new FileOutputStream(f));
            // 压缩bitmap
            bitmap.compress(compressFormat, compressQuality, bos);
        } catch (IOException e) {
            SinkLogger.warn(TAG, "storeImageToFile, ioexception");
            e.printStackTrace();
            return null;
        } finally {
            if (null != bos) {
                IoUtils.close(bos);
            }
        }
        return fileName;
    }


    /**
     * Works on short and long sides, so portrait and landscape images are treated alike. The
     * budget is 2 * targetWidth squared pixels, and halving continues while the area exceeds it,
     * unless both sides already fit their targets. Invalid sizes return sample size 1 with
     * scaledSize equal to the source.
     */
    public static SampleSizeInfo calculateSampleSize(
            int originWidth, int originHeight, int targetWidth, int targetHeight) {
        SampleSizeInfo sampleSizeInfo = new SampleSizeInfo();
        sampleSizeInfo.sourceSize = new Pair<>(originWidth, originHeight);
        sampleSizeInfo.scaledSize = new Pair<>(originWidth, originHeight);
        sampleSizeInfo.sampleSize = 1;

        if (originWidth <= 0 || originHeight <= 0 || targetWidth <= 0 || targetHeight <= 0) {
            SinkLogger.error(TAG, "calculateSampleSize wrong params");
            return sampleSizeInfo;
        }

        // reversed records that the width was the longer side, so the result can be turned back
        // into (width, height) order at the end.
        boolean reversed = false;
        int min = originWidth;
        int max = originHeight;
        if (min > max) {
            reversed = true;
            min = originHeight;
            max = originWidth;
        }
        int maxIterations = targetWidth * targetWidth * 2;
        int sampleSize = 1;

        // Trace for 4000x3000 with targets 1080 and 1920: the budget is 2,332,800; 3000x4000
        // halves to 1500x2000 (3,000,000, still over) and then to 750x1000, giving sample size 4
        // and scaledSize (1000, 750).
        while ((long) min * max > maxIterations) {
            if (min <= targetWidth && max <= targetHeight) {
                break;
            }
            min /= 2;
            max /= 2;
            sampleSize *= 2;
        }

        SinkLogger.info(TAG, "calculateSampleSize minSide=" + min + " maxSide=" + max + " sampleSize=" + sampleSize);

        Pair<Integer, Integer> scaledSize;
        if (reversed) {
            scaledSize = new Pair<>(max, min);
        } else {
            scaledSize = new Pair<>(min, max);
        }

        sampleSizeInfo.scaledSize = scaledSize;
        sampleSizeInfo.sampleSize = sampleSize;

        return sampleSizeInfo;
    }


    /**
     * 照片压缩：按比例缩小，直到压缩后的大小不超过specifySize
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int specifySize, Bitmap.CompressFormat compressFormat, int compressQuality) {
        // Checks the encoded size and, while it exceeds specifySize, rescales the original bitmap
        // (not the last result) to 0.8, 0.6, 0.4 and then 0.2 of its width; the scale > 0.3 test
        // stops the loop after that fourth pass. The input is returned unchanged if it is already
        // small enough, so callers must not assume a new instance. Any Throwable yields null.
        if (bitmap == null) {
            return null;
        }

        try {
            int maxSize = specifySize;

            int srcWidth = bitmap.getWidth();
            int srcHeight = bitmap.getHeight();
            ByteArrayOutputStream bos = new ByteArrayOutputStream(8 * 1024);//8K
            bitmap.compress(compressFormat, compressQuality, bos);
            int size = bos.size();
            SinkLogger.debug(TAG, "resizeBitmap bitmap maxSize=" + maxSize + ",size="
                    + size + ",srcWidth=" + bitmap.getWidth() + ",height="
                    + bitmap.getHeight());

            Bitmap result = bitmap;
            float scale = 1;
            while (size > maxSize && scale > 0.3f) {
                scale -= 0.20f;
                // Height follows the source aspect ratio: a 1000x800 bitmap at scale 0.6 gives 600
                // and 600 / 1.25 = 480. A width that truncates to 0 makes createScaledBitmap
                // throw, which gives null.
                int destWidth = (int) (srcWidth * scale);
                int destHeight = (int) (destWidth / (srcWidth * 1f / srcHeight));
                result = Bitmap.createScaledBitmap(bitmap, destWidth, destHeight, true);
                bos = new ByteArrayOutputStream(8 * 1024);
                result.compress(Bitmap.CompressFormat.JPEG, compressQuality, bos);
                size = bos.size();
            }

            SinkLogger.debug(TAG, "resizeBitmap bitmap result size="
                    + size + ",destWidth=" + result.getWidth() + ",height="
                    + result.getHeight());

            return result;

        } catch (Throwable e) {

            SinkLogger.warn(TAG, "resizeBitmap exception:" + e);
        }

        return null;
    }

}
