/*
 * Draws an image loaded through Fresco's image pipeline in the space of one character of text.
 * onAttach starts a fetch and subscribes on the UI thread. A finished bitmap result is kept open
 * and wrapped in a BitmapDrawable, or a circular RoundedBitmapDrawable, after which the attached
 * view is invalidated. onDetach closes the fetch and the held image and restores the placeholder
 * or nothing. getSize reserves width and line height, and draw paints the drawable at the bottom
 * of the line.
 */
package app.danmaku.span;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import app.util.SinkLogger;

/**
 * 图片徽标：占一个字符的位置，显示从 url（http、res:// 等）加载的图片，
 * 随所在文字控件 attach 时加载、detach 时释放。
 */
public class BadgeImageSpan extends BaseDynamicSpan {
    private static final String TAG = "BadgeImageSpan";

    private final String url;
    private final boolean isGif;
    private final boolean isCircle;
    private final boolean usePlaceholder;

    private int width;
    private int height;
    private int margin;

    private Drawable drawable;
    private View attachedView;
    private DataSource<CloseableReference<CloseableImage>> dataSource;
    private CloseableReference<CloseableImage> imageRef;

    public BadgeImageSpan(String url) {
        this(url, false);
    }

    public BadgeImageSpan(String url, boolean isGif) {
        this(url, isGif, false, false);
    }

    /**
     * @param isCircle 图片裁成圆形
     * @param usePlaceholder 加载完成前先占位
     */
    public BadgeImageSpan(String url, boolean isGif, boolean isCircle, boolean usePlaceholder) {
        super(ALIGN_BOTTOM);
        this.url = url;
        this.isGif = isGif;
        this.isCircle = isCircle;
        this.usePlaceholder = usePlaceholder;
        if (usePlaceholder) {
            // A transparent ColorDrawable has no intrinsic size, so until the image arrives
            // drawWidth falls back to height and the space stays blank.
            drawable = new ColorDrawable(0);
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 正方形图标的边长
     */
    public void setSize(int size) {
        this.width = size;
        this.height = size;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void onAttach(View view) {
        attachedView = view;
        // attachedView is updated first; a fetch already running or an image already held prevents
        // a second fetch on repeated attach.
        if (TextUtils.isEmpty(url) || dataSource != null || imageRef != null) {
            return;
        }
        try {
            dataSource = Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(Uri.parse(url)), null);
        } catch (RuntimeException e) {
            // image pipeline not initialised: keep what is shown
            SinkLogger.error(TAG, "load " + url + " failed: " + e);
            return;
        }
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> source) {
                // Skips partial results and any result from a source replaced or cleared by
                // onDetach.
                if (!source.isFinished() || source != dataSource) {
                    return;
                }
                CloseableReference<CloseableImage> ref = source.getResult();
                if (ref != null && ref.get() instanceof CloseableBitmap) {
                    // The reference stays open because the drawable draws its bitmap, and onDetach
                    // closes it; non-bitmap or empty results are closed at once.
                    imageRef = ref;
                    setBitmap(((CloseableBitmap) ref.get()).getUnderlyingBitmap());
                } else {
                    CloseableReference.closeSafely(ref);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                // The drawable stays as it was: the placeholder, or null so nothing is drawn.
                SinkLogger.error(TAG, "load " + url + " failed: " + source.getFailureCause());
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private void setBitmap(Bitmap bitmap) {
        // Without a view, the system Resources give the bitmap drawable the system density.
        Resources res = attachedView != null ? attachedView.getResources() : Resources.getSystem();
        if (isCircle) {
            RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(res, bitmap);
            rounded.setCircular(true);
            drawable = rounded;
        } else {
            drawable = new BitmapDrawable(res, bitmap);
        }
        if (attachedView != null) {
            attachedView.invalidate();
        }
    }

    @Override
    public void onDetach() {
        if (dataSource != null) {
            dataSource.close();
            dataSource = null;
        }
        CloseableReference.closeSafely(imageRef);
        imageRef = null;
        // The placeholder comes back so a later attach shows a blank slot again.
        drawable = usePlaceholder ? new ColorDrawable(0) : null;
        attachedView = null;
    }

    private int drawWidth() {
        if (width > 0) {
            return width;
        }
        // With no width set, the width follows the aspect ratio: intrinsic 60 by 30 at height 20
        // gives 60 * 20 / 30 = 40.
        if (drawable != null && drawable.getIntrinsicHeight() > 0 && height > 0) {
            return drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight();
        }
        // Without a usable intrinsic size, the badge is treated as a square whose side is height.
        return height;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int h = height;
        if (fm != null && h > 0) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int textHeight = pfm.descent - pfm.ascent;
            // Only an image taller than the text grows the line, and upward: with ascent -28 and
            // descent 7 the text is 35 high, so height 40 sets ascent and top to 7 - 40 = -33 and
            // descent and bottom to 7.
            if (h > textHeight) {
                fm.ascent = fm.top = pfm.descent - h;
                fm.descent = fm.bottom = pfm.descent;
            }
        }
        // The margin is reserved on both sides; draw shifts by it on the left.
        return drawWidth() + margin * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (drawable == null) {
            return;
        }
        // With no height set, the image fills the line from top to bottom.
        int h = height > 0 ? height : bottom - top;
        drawable.setBounds(0, 0, drawWidth(), h);
        canvas.save();
        // Bounds start at the origin, so the translate places the image after the left margin with
        // its bottom on the line's bottom.
        canvas.translate(x + margin, bottom - h);
        drawable.draw(canvas);
        canvas.restore();
    }
}
