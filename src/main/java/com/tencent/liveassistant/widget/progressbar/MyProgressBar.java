/*
 * Draws a horizontal progress bar: an optional rounded background track, then a gradient fill
 * whose width is percent times the padded content width. XML attributes set percent, colors and
 * roundEnds once at construction. Later, setPercent and setBackgroundColor change that state and
 * invalidate. Paints are rebuilt lazily in updateShaders, guarded by shaderDirty. onDraw sets that
 * flag when the size differs from lastWidth/lastHeight, and setBackgroundColor sets it on a color
 * change. onDraw picks the fill shape by comparing the fill width with the corner radius, which is
 * half the content height.
 */
package com.tencent.liveassistant.widget.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.liveassistant.R;

public class MyProgressBar extends View {

    /**
     * Fill fraction. setPercent keeps it within 0 to 1, but the XML value is used as read.
     */
    private float percent;

    private int endColor;
    private int startColor;

    private int backgroundColor;

    private Paint gradientPaint;
    private Paint backgroundPaint;

    private boolean roundEnds;
    /**
     * When true, the next updateShaders call recreates both paints and clears the flag.
     */
    private boolean shaderDirty;

    /**
     * Compared against the current size in onDraw; any mismatch marks the paints dirty.
     */
    private int lastWidth;
    private int lastHeight;

    /**
     * Reused every frame and changed step by step as the drawing region, so each branch sets every
     * edge it relies on.
     */
    private final RectF progressRect = new RectF();

    public MyProgressBar(Context context) {
        super(context);

        initAttributes(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    /**
     * With a null context or null attributes nothing is read, and every field keeps its zero
     * default: transparent colors and 0 percent.
     */
    private void initAttributes(Context context, AttributeSet attributeSet) {

        if ((context != null) && (attributeSet != null)) {

            TypedArray attrArray = null;

            try {

                attrArray = context.obtainStyledAttributes(attributeSet, R.styleable.MyProgressBar);

                percent = attrArray.getFloat(3, 0f);

                startColor = attrArray.getColor(2, 0);
                // endColor falls back to startColor, giving a solid fill when only the start color
                // is set.
                endColor = attrArray.getColor(1, startColor);

                backgroundColor = attrArray.getColor(0, 0);

                roundEnds = attrArray.getBoolean(4, false);
            } finally {
                // The TypedArray is recycled even if reading an attribute throws.
                if (attrArray != null) {
                    attrArray.recycle();
                }
            }

            // 更新 Shader
            updateShaders();
        }
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!shaderDirty && (lastWidth != getWidth() || lastHeight != getHeight())) {
            shaderDirty = true;
        }

        updateShaders();

        float currProgress = percent;

        // Matched by the restore in either the finally block or the else branch, so the padding
        // translation and any clips are undone on every path.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());

        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        // Example: content 200x20 at percent 0.5 gives progressWidth 100 and roundRadius 10.
        float progressWidth = currProgress * width;

        // 半径
        final float roundRadius = height / 2.0f;

        // Coordinates start at 0; the canvas is already translated to the padding.
        progressRect.left = 0f;
        progressRect.top = 0f;
        progressRect.right = width;
        progressRect.bottom = height;

        // Transparent, the default when unset, skips drawing the track.
        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawRoundRect(progressRect, roundRadius, roundRadius, backgroundPaint);
        }

        if (progressWidth > 0f) {
            try {
                // Exact equality, reached at percent 1; the whole track is filled as one rounded
                // rectangle.
                if (progressWidth == width) {
                    // 全路程
                    progressRect.right = progressWidth;
                    canvas.drawRoundRect(progressRect, roundRadius, roundRadius, gradientPaint);
                } else {
                    if (roundEnds) {

                        // 两边为圆角状的绘制逻辑

                        // 先绘制头部
                        canvas.save();

                        // Head: clip to at most one radius, then draw a 2r-wide rounded rect so
                        // only its left half-cap shows. The cap is cut shorter when progressWidth
                        // is below r.
                        progressRect.right = progressWidth > roundRadius ? roundRadius : progressWidth;
                        // 设置绘制区域
                        canvas.clipRect(progressRect);

                        progressRect.right = roundRadius * 2f;
                        // 注意：这里是绘制的圆角矩形
                        canvas.drawRoundRect(progressRect, roundRadius, roundRadius, gradientPaint);

                        // Drops the head clip so the middle and tail are not confined to it.
                        canvas.restore();

                        // 中间的绘制
                        if (progressWidth > roundRadius) {

                            // 第二段的右边界
                            float midProgress = progressWidth > (width - roundRadius) ? (width - roundRadius) : progressWidth;

                            // The middle rectangle runs from r to progressWidth but stops at width
                            // - r. With 200/20/100 it covers 10 to 100, and no tail is drawn.
                            progressRect.left = roundRadius;
                            progressRect.right = midProgress;
                            // 中部区域
                            canvas.drawRect(progressRect, gradientPaint);

                            // 最后再绘制尾部
                            if (progressWidth > midProgress) {
                                // 第三段绘制的区域

                                progressRect.left = midProgress - roundRadius;
                                // A tail is drawn only when progressWidth passes width - r. For
                                // example, at 195 the clip is 180..195, and a right half-circle
                                // wedge over the box 180..200 shows only up to 195.
                                progressRect.right = progressWidth;

                                // 设置绘制区域
                                canvas.clipRect(progressRect);

                                progressRect.right = width;

                                // 注意：这里是绘制的圆角圆
                                canvas.drawArc(progressRect, -90, 180, true, gradientPaint);
                            }
                        }
                    } else {

                    /*
                    两端为方形的绘制逻辑，当走到此处时，前面的判断已经能够确认不是完整数量的了
                    则对于 ProgressBar 的绘制分为两种
                    1、宽度小于等于两个半径的大小
                    2、宽度大于两个半径的大小

                    这区别在于两侧的圆角是否会覆盖中间进度的情况
                     */
                        if (progressWidth <= (roundRadius * 2f)) {

                            // At or below 2r the fill is a 2r-wide rounded rect clipped to
                            // progressWidth. For example, progressWidth 15 with r 10 shows 15 px
                            // of it.
                            progressRect.right = progressWidth;
                            canvas.clipRect(progressRect);

                            // 用于确定宽度
                            progressRect.right = roundRadius * 2f;
                            canvas.drawRoundRect(progressRect, roundRadius, roundRadius, gradientPaint);

                        } else {
                            // Beyond 2r a rounded rect ending at progressWidth is drawn, so the
                            // leading edge is rounded too.
                            progressRect.right = progressWidth;

                            // 注意：这里用的是圆角矩形
                            canvas.drawRoundRect(progressRect, roundRadius, roundRadius, gradientPaint);
                        }
                    }
                }
            } finally {
                canvas.restore();
            }
        } else {
            canvas.restore();
        }
    }

    /**
     * Stores the color in this view's own field and paint instead of calling super. Does nothing
     * when the color is unchanged.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (backgroundColor != color) {
            backgroundColor = color;
            if (backgroundPaint != null) {
                backgroundPaint.setColor(color);
            }
            shaderDirty = true; // 背景色改变需要重新绘制
            invalidate();
        }
    }

    public void setPercent(float percent) {

        // Clamped: setPercent(1.5) stores 1 and setPercent(-0.2) stores 0.
        float newPercent = Math.max(0f, Math.min(1f, percent));

        // Changes of 0.00001 or less are ignored and cause no redraw.
        if (Math.abs(this.percent - newPercent) > 0.00001f) {
            // 存在变更，则触发 invalidate()
            this.percent = newPercent;

            invalidate();
        }
    }

    /**
     * Returns without work unless shaderDirty is set. When it is set, both paints are replaced
     * with new instances built from the current colors and measured size.
     */
    private void updateShaders() {
        if (shaderDirty) {
            final float width = getMeasuredWidth();
            final float height = getMeasuredHeight();

            gradientPaint = new Paint();
            // The gradient runs from the top-left to the bottom-right of the full measured view,
            // padding included, so the fill color at a point depends on both x and y.
            LinearGradient lg = new LinearGradient(0, 0, width, height,
                    new int[]{startColor, endColor},
                    null,
                    Shader.TileMode.CLAMP);
            gradientPaint.setShader(lg);

            backgroundPaint = new Paint();
            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setAntiAlias(true);

            shaderDirty = false;
        }
    }
}
