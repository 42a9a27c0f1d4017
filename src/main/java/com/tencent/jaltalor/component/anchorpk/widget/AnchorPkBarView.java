/*
 * Custom RelativeLayout for one side of a PK bar, with a background bar, a lightning overlay, a
 * round face image and a level badge. The showPkStyle attribute picks the left or right layout and
 * matching images. onLayout picks a cropped or a long bar image once widths are known. A Handler
 * made on attach drives the lightning frames, and setAnchorInfo updates the face and level only on
 * change.
 */
package com.tencent.jaltalor.component.anchorpk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.jaltalor.component.anchorpk.R2;
import com.tencent.jaltalor.component.anchorpk.audience.AnchorInfo;
import com.tencent.jaltalor.component.anchorpk.drawable.ClippedBitmapDrawable;
import com.tencent.jaltalor.component.anchorpk.util.Logger;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.util.HashMap;

public class AnchorPkBarView extends RelativeLayout {

    private static final String TAG = "AnchorPkBar";

    private static final int SHOW_STYLE_LEFT = 1;
    private static final int SHOW_STYLE_RIGHT = 2;

    private ImageView bgImage;
    private ImageView lightningImage;
    private ImageView levelImage;
    private SimpleDraweeView faceView;
    /**
     * Null until the view is first attached, so playLightning before that only hides the lightning
     * image.
     */
    private Handler handler;

    private View contentView;
    /**
     * Pixel width of the bar bitmap, compared with the background view's width in onLayout.
     */
    private int barWidth;
    private ClippedBitmapDrawable barDrawable;
    /**
     * Stays left when built from code, since only the attribute constructor changes it.
     */
    private int showStyle = SHOW_STYLE_LEFT;

    private AnchorInfo currentInfo;
    private HashMap<String, Integer> levelResIds = new HashMap<>();
    private Context context;

    public AnchorPkBarView(Context context) {
        super(context);
        initView(context);
    }

    public AnchorPkBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R2.styleable.AnchorPkBarView);
        // Read before initView because initView picks the layout and resources by style.
        showStyle = a.getInteger(R2.styleable.AnchorPkBarView_showPkStyle, SHOW_STYLE_LEFT);
        a.recycle();
        initView(context);
    }

    private void initView(Context context) {
        Logger.debug(TAG, "initView mShowStyle=" + showStyle);
        this.context = context;
        contentView = inflate(context, showStyle == SHOW_STYLE_LEFT ? R2.layout.anchor_pk_bar_left : R2.layout.anchor_pk_bar_right, this);

        bgImage = (ImageView) contentView.findViewById(R2.id.anchor_pk_bar_bg);
        lightningImage = (ImageView) contentView.findViewById(R2.id.anchor_pk_bar_lightning);

        faceView = (SimpleDraweeView) contentView.findViewById(R2.id.anchor_pk_bar_face);
        GenericDraweeHierarchy hierarchy = faceView.getHierarchy();
        hierarchy.setActualImageFocusPoint(new PointF(0.5f, 0.5f));
        final int roundBgResId = showStyle == SHOW_STYLE_LEFT
                ? R2.drawable.anchor_pk_face_red_circle : R2.drawable.anchor_pk_face_blue_circle;
        hierarchy.setBackgroundImage(getResources().getDrawable(roundBgResId));

        levelImage = (ImageView) contentView.findViewById(R2.id.anchor_pk_bar_level);

        final int resId = showStyle == SHOW_STYLE_LEFT ? R2.drawable.anchor_pk_red_bar : R2.drawable.anchor_pk_blue_bar;
        Drawable drawable = getResources().getDrawable(resId);
        // The bar resource must be a BitmapDrawable, or this cast throws.
        Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
        barWidth = bmp.getWidth();
        // The left style keeps the bar's rightmost part and the right style its leftmost, as cut
        // by ClippedBitmapDrawable.
        final int mode = showStyle == SHOW_STYLE_LEFT ? ClippedBitmapDrawable.MODE_RIGHT : ClippedBitmapDrawable.MODE_LEFT;
        barDrawable = new ClippedBitmapDrawable(getResources(), bmp, mode);

    }

    @Override
    protected void onAttachedToWindow() {
        Logger.info(TAG, "onAttachedToWindow start");
        super.onAttachedToWindow();
        handler = new Handler();
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            Logger.info(TAG, "onDetachedFromWindow start");
            if (handler != null) {
                // Drops every pending lightning step so none runs after detach; exceptions here
                // are logged, not thrown.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            Logger.error(TAG, "onDetachedFromWindow exception:" + e.toString());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Runs after super.onLayout so bgImage already has its width, and only when this view's
        // bounds changed.
        if (changed) {
            final int width = bgImage.getWidth();
            if (showStyle == SHOW_STYLE_LEFT) {
                // With a 600 px bar, a 500 px background gets the cropped drawable and a 700 px
                // one the long image; equal widths use the cropped drawable in both styles.
                if (barWidth - width >= 0) {
                    bgImage.setImageDrawable(barDrawable);
                } else {
                    bgImage.setImageResource(R2.drawable.anchor_pk_red_bar_long);
                }
            } else if (showStyle == SHOW_STYLE_RIGHT) {
                if (width > barWidth) {
                    // FIT_XY stretches the long image to the view, while MATRIX in the other
                    // branch leaves the cropped drawable unscaled.
                    bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    bgImage.setImageResource(R2.drawable.anchor_pk_blue_bar_long);
                } else {
                    bgImage.setScaleType(ImageView.ScaleType.MATRIX);
                    bgImage.setImageDrawable(barDrawable);
                }
            }
        }
    }

    public void setAnchorInfo(AnchorInfo anchorInfo) {
        if (anchorInfo != null) {
            // A null faceUrl keeps the current image, and an unchanged URL is not reloaded.
            if (anchorInfo.faceUrl != null
                    && (currentInfo == null || !TextUtils.equals(currentInfo.faceUrl, anchorInfo.faceUrl))) {
                faceView.setImageURI(Uri.parse(anchorInfo.faceUrl));
            }
            // Compared with null-tolerant TextUtils.equals, so the first info always sets the
            // level, even a null one, which becomes F.
            if (currentInfo == null || !TextUtils.equals(currentInfo.pkLevel, anchorInfo.pkLevel)) {
                setLevel(anchorInfo.pkLevel);
            }
            currentInfo = anchorInfo;
        }
    }

    public void setLevel(String level) {
        // A null or empty level shows the F badge.
        if (TextUtils.isEmpty(level)) {
            level = "F";
        }
        if (levelImage != null) {
            if (levelResIds.isEmpty()) {
                levelResIds.put("S", R2.drawable.anchor_pk_level_s);
                levelResIds.put("A", R2.drawable.anchor_pk_level_a);
                levelResIds.put("B", R2.drawable.anchor_pk_level_b);
                levelResIds.put("C", R2.drawable.anchor_pk_level_c);
                levelResIds.put("D", R2.drawable.anchor_pk_level_d);
                levelResIds.put("E", R2.drawable.anchor_pk_level_e);
                levelResIds.put("F", R2.drawable.anchor_pk_level_f);
            }
            // Lowercase letters map to the same badge; a key outside S to F leaves the current
            // badge unchanged.
            String key = level.toUpperCase();
            if (levelResIds.containsKey(key)) {
                levelImage.setImageResource(levelResIds.get(key));
            }
        }
    }

    public void startPkLighting() {
        Logger.debug(TAG, "startPkLighting start");
        if (lightningImage != null) {
            if (handler != null) {
                // Cancels a sequence already running, and any other pending callbacks, so steps
                // from two runs never interleave.
                handler.removeCallbacksAndMessages(null);
            }
            final int resId = showStyle == SHOW_STYLE_LEFT
                    ? R2.array.anchor_pk_red_lightning : R2.array.anchor_pk_blue_lightning;
            // Ten frames 80 ms apart, about 800 ms, then the image is hidden.
            playLightning(resId, 0, 10);
        }
    }

    /**
     * Shows entry index of the array resource, then posts itself for index + 1; once index reaches
     * count, or with no handler, the image is hidden. For count 10, frames 0 to 9 show and step 10
     * hides it.
     */
    public void playLightning(final int resId, final int index, final int count) {
        if (handler != null && index < count) {
            TypedArray imgs = getResources().obtainTypedArray(resId);
            final int last = imgs.getResourceId(index, -1);
            imgs.recycle();

            // An entry without a resource id shows nothing new, yet the next step is still posted,
            // so the previous frame stays visible.
            if (last > 0) {
                Drawable drawable = getResources().getDrawable(last);
                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                // Opposite of the bar: the left style uses MODE_LEFT for lightning and the right
                // style MODE_RIGHT.
                final int mode = showStyle != SHOW_STYLE_LEFT
                        ? ClippedBitmapDrawable.MODE_RIGHT : ClippedBitmapDrawable.MODE_LEFT;
                final ClippedBitmapDrawable clippedBitmapDrawable = new ClippedBitmapDrawable(getResources(), bmp, mode);
                lightningImage.setImageDrawable(clippedBitmapDrawable);
                if (lightningImage.getVisibility() != VISIBLE) {
                    lightningImage.setVisibility(VISIBLE);
                }
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playLightning(resId, index + 1, count);
                }

            }, 80);
        } else {
            lightningImage.setVisibility(GONE);
        }
    }
}
