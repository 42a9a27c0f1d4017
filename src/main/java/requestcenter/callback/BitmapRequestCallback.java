/*
 * Decodes a response body into a Bitmap, optionally shrinking it to a target size, and hands it to
 * the subclass's onSuccess. parse reads all bytes. When a target is set, it first decodes only the
 * bounds, computes the desired dimensions from the scale type, decodes with a power-of-two sample
 * size, then scales exactly if the result is still too large. handleSuccess turns a null bitmap
 * into an error, so onSuccess only sees non-null bitmaps.
 */
package requestcenter.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.util.SinkLogger;

import okhttp3.Response;

import requestcenter.RequestException;

/**
 * Bitmap 图像回调，会尝试着降采样
 *
 */
public abstract class BitmapRequestCallback extends TimedCallback implements ResponseCallback<Bitmap> {

    private static final String TAG = "BitmapReqCallback";

    private int targetWidth;
    private int targetHeight;
    private ImageView.ScaleType scaleType;
    private Bitmap.Config preferredConfig;

    /**
     * Defaults to CENTER_INSIDE, which fits the image within the target box while keeping its
     * aspect ratio.
     */
    public BitmapRequestCallback(int targetWidth, int targetHeight, Bitmap.Config preferredConfig) {
        this(targetWidth, targetHeight, ImageView.ScaleType.CENTER_INSIDE, preferredConfig);
    }

    public BitmapRequestCallback(int targetWidth, int targetHeight, ImageView.ScaleType scaleType, Bitmap.Config preferredConfig) {
        this.preferredConfig = preferredConfig;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.scaleType = scaleType;
    }

    @Override
    public void handleSuccess(Bitmap data) {
        // A decode that produced nothing is reported as a RequestException instead of calling
        // onSuccess with null.
        if (data == null) {
            handleError(new RequestException("BitmapReqCallback: Parse error, bitmap = null"));
        } else {
            SinkLogger.debug(TAG, "onSuccess: --> " + data);
            onSuccess(data);
        }
    }

    @Override
    public void handleError(RequestException exception) {
        SinkLogger.error(TAG, "onError: --> " + exception.getMessage());
        onError(exception);
    }

    @Override
    public Bitmap parse(Response response) {
        try {
            byte[] data = response.body().bytes();
            SinkLogger.debug(TAG, "parse: --> data bytes: " + data.length);
            Bitmap bitmap;

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A 0 by 0 target means decoding at full size; preferredConfig is applied only in this
            // branch.
            if (targetWidth == 0 && targetHeight == 0) {
                options.inPreferredConfig = preferredConfig;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } else {
                // 输出 dimension, 不输出 bitmap
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, this call fills outWidth and outHeight without
                // allocating pixels.
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int actualWidth = options.outWidth;
                int actualHeight = options.outHeight;

                // Width and height share one helper by swapping arguments: primary is the axis
                // being computed, and secondary is the other axis.
                int desiredWidth = calcTargetDimension(targetWidth, targetHeight, actualWidth, actualHeight, scaleType);
                int desiredHeight = calcTargetDimension(targetHeight, targetWidth, actualHeight, actualWidth, scaleType);

                options.inJustDecodeBounds = false;
                // The sample size is a power of two no larger than the smaller actual-to-desired
                // ratio, so before decoder rounding the decoded image is not smaller than the
                // desired size on either axis.
                options.inSampleSize = calculateInSampleSize(actualWidth, actualHeight, desiredWidth,
                        desiredHeight);
                Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                // If necessary, scale down to the maximal acceptable size.
                if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth || tempBitmap.getHeight() > desiredHeight)) {
                    // createScaledBitmap stretches the image to exactly desiredWidth by
                    // desiredHeight, and the sampled copy is recycled to release its pixels.
                    bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                    tempBitmap.recycle();
                } else {
                    bitmap = tempBitmap;
                }
            }
            return bitmap;
        } catch (Throwable throwable) {
            handleError(new RequestException(throwable));
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * Computes one output dimension, where 0 means unconstrained. Example: a 400x200 image with a
     * 100x100 target and CENTER_INSIDE. For width, the ratio is 200/400 = 0.5 and resized is 100;
     * 100*0.5 = 50 does not exceed 100, so the result is 100. For height, the ratio is 400/200 =
     * 2, and 100*2 = 200 exceeds 100, so the result is 100/2 = 50, giving 100x50.
     */
    private static int calcTargetDimension(int maxPrimary, int maxSecondary, int actualPrimary, int actualSecondary, ImageView.ScaleType scaleType) {
        if (maxPrimary == 0 && maxSecondary == 0) {
            return actualPrimary;
        }
        // FIT_XY ignores aspect ratio: a set bound is used as given, and an unset one keeps the
        // actual size.
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            return (maxPrimary == 0) ? actualPrimary : maxPrimary;
        }
        // Only the other axis is bounded, so this axis scales by the same factor; for example, a
        // height bound of 100 on a 400x200 image gives a width of 400*0.5 = 200.
        if (maxPrimary == 0) {
            double ratio = (double) maxSecondary / (double) actualSecondary;
            return (int) (actualPrimary * ratio);
        }
        // Only this axis is bounded, so it takes the bound, and the other axis's call scales from
        // it.
        if (maxSecondary == 0) {
            return maxPrimary;
        }
        double ratio = (double) actualSecondary / (double) actualPrimary;
        int resized = maxPrimary;
        // CENTER_CROP grows this axis so the image covers the box; 400x200 into 100x100 gives a
        // width of 100/0.5 = 200 and a height of 100.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if ((resized * ratio) < maxSecondary) {
                resized = (int) (maxSecondary / ratio);
            }
            return resized;
        }

        // Otherwise the image must fit inside the box, so this axis shrinks when the other axis
        // would overflow.
        if ((resized * ratio) > maxSecondary) {
            resized = (int) (maxSecondary / ratio);
        }
        return resized;
    }

    /**
     * Returns the largest power of two that does not exceed the smaller of the two ratios, and at
     * least 1. Example: 1000x800 with a desired 200x300 gives ratios 5 and about 2.67; n doubles
     * from 1 to 2, then 4 exceeds 2.67, so the result is 2.
     */
    static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        double wr = (double) width / reqWidth;
        double hr = (double) height / reqHeight;
        double ratio = Math.min(wr, hr);
        float n = 1.0f;
        // Doubling stops before n passes the ratio, so a ratio below 2 leaves n at 1 and no
        // subsampling happens.
        while ((n * 2) <= ratio) {
            n *= 2;
        }

        return (int) n;
    }
}
