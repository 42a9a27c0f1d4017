/*
 * A Drawable for a medal badge that wraps a background drawable and draws one line of white bold
 * text over it. The constructor picks a small or large text size from shrink, positions the text,
 * and widens the background when the requested width is larger, then fixes both sets of bounds.
 * Nearly every other Drawable method forwards to the background. The Callback methods route the
 * background's invalidate and schedule requests through this drawable so its host receives them.
 * Most methods dereference the background, so it must not be null.
 */
package danmaku.span;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import app.danmaku.binding.layouts.AppHolder;
import app.util.DensityUtil;
import app.util.SinkLogger;

/**
 * Title:GuardianMedalBkgDrawable
 */

public class GuardianMedalDrawable extends Drawable implements Drawable.Callback {
    /**
     * log tag
     */
    private static final String TAG = "GuardianMedalBkgDrawable";
    /**
     * Pixel sizes are converted from dp once, at class load, through the application context, so
     * that context must exist before this class is first touched.
     */
    public static final int TEXT_SIZE_SMALL = DensityUtil.dp2px(AppHolder.getApplication(), 9.0F);
    public static final int TEXT_SIZE_LARGE = DensityUtil.dp2px(AppHolder.getApplication(), 13.0F);
    public static final int OFFSET_SMALL = DensityUtil.dp2px(AppHolder.getApplication(), 21.0F);
    public static final int OFFSET_LARGE = DensityUtil.dp2px(AppHolder.getApplication(), 30.0F);
    private Drawable drawable;
    private TextPaint paint;
    private String text;
    private float textY;
    private int textX;
    private int width;

    /**
     * The background must already have bounds, since its width and height drive the layout. The
     * width argument acts as a minimum: a larger value widens the badge, while a smaller or equal
     * one keeps the background width.
     */
    public GuardianMedalDrawable(Drawable bkg, boolean shrink, String text, int width) {
        // Registering this drawable as the background's callback makes the background's redraw
        // requests reach this drawable's host.
        setBackground(bkg);
        //文字
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(true);
        {
            this.text = text;
            this.width = bkg.getBounds().width();
            //文本有待绘制
            if (!TextUtils.isEmpty(text)) {
                int textsize = shrink ? TEXT_SIZE_SMALL : TEXT_SIZE_LARGE;
                paint.setTextSize(textsize);
                // Centres a box of the text-size height vertically: a 40 px tall background with
                // 26 px text gives y = 7.
                int y = (int) ((bkg.getBounds().height() - textsize) / 2.0);
                textX = shrink ? OFFSET_SMALL : OFFSET_LARGE;
                int padding = DensityUtil.dp2px(AppHolder.getApplication(), shrink ? 10.8f : 17);
                float v1 = paint.getFontMetrics().ascent;
                // drawText takes a baseline, so subtracting the negative ascent moves it down from
                // the box top: y 7 with ascent -24 gives textY 31.
                textY = y - v1;
                // When the requested width exceeds the background, the text stays at the fixed
                // left offset. Otherwise it is centred between the offset and the right padding:
                // width 200, offset 60, padding 34 and text 50 px add (200-60-34-50)/2 = 28,
                // giving textX 88.
                if (width > this.width) {
                    this.width = width;
                } else {
                    float measureText = paint.measureText(text);
                    textX += (this.width - textX - padding - measureText) / 2.0f;
                }
            }
            SinkLogger.log(TAG, "drawableWidth is " + this.width);
            // The background is stretched to the final width and its bounds are copied onto this
            // drawable, so both report the same rectangle from here on.
            bkg.setBounds(0, 0, this.width, bkg.getBounds().height());
            setBounds(bkg.getBounds());
        }
    }

    private void setBackground(Drawable bkg) {
        // Detaching the previous background first stops it from invalidating this drawable after
        // it is replaced.
        if (drawable != null) {
            drawable.setCallback(null);
        }
        drawable = bkg;
        if (bkg != null) {
            bkg.setCallback(this);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawable.draw(canvas);
        // Text is drawn after the background so it sits on top, and only when there is text to
        // draw.
        if (!TextUtils.isEmpty(text)) {
            canvas.drawText(text, textX, textY, paint);
        }
    }

    @Override
    public int getChangingConfigurations() {
        return drawable.getChangingConfigurations();

    }

    @Override
    public Drawable getCurrent() {
        return drawable.getCurrent();

    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }


    @Override
    public int getIntrinsicWidth() {
        // Width queries report the computed badge width, which may exceed the background's, while
        // the height queries come from the background.
        return width;
    }

    @Override
    public int getMinimumHeight() {
        return drawable.getMinimumHeight();

    }

    @Override
    public int getMinimumWidth() {
        return width;
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();

    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        return drawable.getPadding(padding);

    }

    @Override
    public int[] getState() {
        return drawable.getState();

    }

    @Override
    public Region getTransparentRegion() {
        return drawable.getTransparentRegion();

    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        // Every request from the background is re-issued as this drawable's own, whichever
        // drawable sent it.
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(drawable);
    }

    @Override
    public boolean isStateful() {
        return drawable.isStateful();


    }

    @Override
    public void jumpToCurrentState() {
        DrawableCompat.jumpToCurrentState(drawable);

    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Keeps the background's bounds equal to this drawable's whenever they change.
        drawable.setBounds(bounds);
    }

    @Override
    protected boolean onLevelChange(int level) {
        return drawable.setLevel(level);
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        scheduleSelf(what, when);

    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(drawable, mirrored);

    }

    @Override
    public void setChangingConfigurations(int configs) {
        drawable.setChangingConfigurations(configs);

    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        drawable.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        drawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        drawable.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(drawable, x, y);

    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(drawable, left, top, right, bottom);

    }

    @Override
    public boolean setState(int[] stateSet) {
        return drawable.setState(stateSet);
    }

    @Override
    public void setTint(int tint) {
        DrawableCompat.setTint(drawable, tint);

    }

    @Override
    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);

    }

    @Override
    public void setTintMode(@NonNull PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(drawable, tintMode);

    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || drawable.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        unscheduleSelf(what);

    }
}
