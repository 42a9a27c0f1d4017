/*
 * Draws a pulsing light glow, scaled and centered in the view, using numbered light frames (orders
 * 3 to 7) that exist once the two light bitmaps decode. showFrame picks a frame and restarts a
 * repeating 2000 ms linear animator. The animator's progress drives updateFrame, which writes the
 * shared matrix, translation and paint alpha that onDraw uses. For the first frame, or a step to a
 * higher order, the scale first ramps in over a 300 ms delay. Otherwise it pulses between
 * scaleFrom and halfway toward scaleTo while alpha rises and falls.
 */
package com.tencent.qgame.component.gift.widget.giftcombo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.animation.LinearInterpolator;

import jallera.GiftBannerResources;
import com.tencent.jaltalor.component.gift.widget.giftcombo.BaseAnimView;
import app.util.ImageUtil;
import app.util.SinkLogger;

public class AnimLightView extends BaseAnimView {

    private static final String TAG = "AnimLightView";
    private static final int DEFAULT_DURATION = 2000;
    private static final int DEFAULT_DELAY = 300;

    /**
     * 缩放的基准
     */
    private float scaleBaseX = 0;
    /**
     * View size divided by bitmapA size, e.g. a 300 px wide view over a 600 px bitmap gives 0.5;
     * zero means not yet computed.
     */
    private float scaleBaseY = 0;

    /**
     * Offset that centers the scaled bitmap, written by updateFrame and applied in onDraw.
     */
    private float translateX;
    private float translateY;

    /**
     * 光的序列帧
     */
    private SparseArray<LightFrame> frames = new SparseArray<>();

    private volatile Bitmap bitmapA;
    private volatile Bitmap bitmapB;

    /**
     * previousFrame is the frame shown before the current one. updateFrame also sets it to
     * currentFrame once the ramp-in delay has passed, which moves later updates to the pulsing
     * branch.
     */
    private LightFrame previousFrame;
    private LightFrame currentFrame;

    private int viewWidth;
    private int viewHeight;

    private Matrix matrix;
    private Paint paint;

    /**
     * Uptime when the animator was last restarted; the ramp-in branch measures elapsed time from
     * it.
     */
    private long startTime;
    private ValueAnimator animator;
    private int duration;
    private int delay;

    public AnimLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps(context);
    }

    public AnimLightView(Context context) {
        super(context);
        loadBitmaps(context);
    }

    /**
     * previousFrame is overwritten even when the order has no frame. currentFrame then becomes
     * null, so onDraw draws no light until a valid order is shown.
     */
    public void showFrame(int order) {
        previousFrame = currentFrame;
        currentFrame = frames.get(order);
        if (currentFrame != null) {
            startAnimation();
        }
    }

    public void reset() {
        stopAnimation();
    }

    private void startAnimation() {
        if (currentFrame == null) {
            return;
        }
        // Built once, using the duration set in loadBitmaps; later calls reuse it.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float val = (float) animation.getAnimatedValue();
                    updateFrame(val);
                }
            });
        }
        // Cancel before start, so each showFrame restarts the cycle at progress 0 and resets the
        // ramp-in clock.
        animator.cancel();
        startTime = SystemClock.uptimeMillis();
        animator.start();
    }

    public void stopAnimation() {
        // Only a running animator is cancelled. currentFrame, matrix and alpha are kept, so a
        // redraw still shows the last light state.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * 更新序列帧, progress的范围在0~1之间
     *
     * @param progress 帧动画运行进度
     */
    private void updateFrame(float progress) {
        if (currentFrame == null) {
            return;
        }

        // Computed lazily because the view size is only known after onMeasure; while a dimension
        // is zero the result is zero and is retried on the next update. Frames that use bitmapB
        // are also scaled with bitmapA's size.
        if (bitmapA != null && (scaleBaseX == 0 || scaleBaseY == 0)) {
            int width = bitmapA.getWidth();
            int height = bitmapA.getHeight();
            scaleBaseX = viewWidth * 1.0f / width;
            scaleBaseY = viewHeight * 1.0f / height;
        }
        float scale;
        // Pulsing branch, taken when the current order is not above the previous one. Up to
        // progress 0.5 the scale rises from scaleFrom; after that it falls from scaleTo. For frame
        // 3 (0.21 to 0.43) this gives 0.32 on both sides of 0.5 and 0.21 at 1, so the cycle is
        // continuous.
        if (currentFrame == null || (previousFrame != null && currentFrame.order <= previousFrame.order)) {
            float scaleDiff = currentFrame.scaleTo - currentFrame.scaleFrom;
            if (progress <= 0.5) {
                scale = currentFrame.scaleFrom + scaleDiff * progress;
            } else {
                scale = currentFrame.scaleTo - scaleDiff * progress;
            }
            matrix.setScale(scaleBaseX * scale, scaleBaseY * scale);
            // The drawn bitmap is viewWidth*scale wide, so this offset centers it; width 300 and
            // scale 0.5 give 75.
            translateX = (viewWidth - viewWidth * scale) / 2f;
            translateY = (viewHeight - viewHeight * scale) / 2f;
        } else {
            // 从上一个动画切换到当前动画时始祖需要一些计算
            float baseScale = previousFrame != null ? previousFrame.scaleFrom : 0;
            float scaleDiff = currentFrame.scaleFrom - baseScale;
            long time = SystemClock.uptimeMillis();
            if (time - startTime > delay) {
                scale = currentFrame.scaleFrom;
                matrix.setScale(scaleBaseX * scale, scaleBaseY * scale);
                translateX = (viewWidth - viewWidth * scale) / 2f;
                translateY = (viewHeight - viewHeight * scale) / 2f;
                // Later updates of this frame now take the pulsing branch.
                previousFrame = currentFrame;
            }
            float delta = (time - startTime) * 1.0f / delay;
            scale = baseScale + delta * scaleDiff;
            matrix.setScale(scaleBaseX * scale, scaleBaseY * scale);
            translateX = (viewWidth - viewWidth * scale) / 2f;
            translateY = (viewHeight - viewHeight * scale) / 2f;
        }
        int alphaDiff = currentFrame.alphaTo - currentFrame.alphaFrom;
        int alpha;
        // Alpha runs from alphaFrom to alphaTo by progress 0.5 and back by 1; frame 3 (0 to 179)
        // gives 89 at both 0.25 and 0.75 after the int cast.
        if (progress <= 0.5) {
            alpha = (int) (currentFrame.alphaFrom + progress * alphaDiff / 0.5f);
        } else {
            alpha = (int) (currentFrame.alphaTo - (progress - 0.5f) * alphaDiff / 0.5f);
        }
        paint.setAlpha(alpha);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentFrame != null) {
            canvas.save();
            // The matrix scales from the translated origin, and paint carries the alpha set in
            // updateFrame.
            canvas.translate(translateX, translateY);
            Bitmap bitmap = currentFrame.bitmap;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, matrix, paint);
            }
            canvas.restore();
        }
        // Base-class content is drawn after the light, so it is layered on top.
        drawContent(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes, not measured dimensions, are stored as the view size used for scaling and
        // centering.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    private void loadBitmaps(Context context) {
        // Frames 3 and 4 use the first bitmap and frames 5 to 7 the second. Each set appears only
        // when its bitmap decodes; a decode error is just logged.
        ImageUtil.loadResourceWithCache(context.getResources(), GiftBannerResources.DrawableRes.gfit_banner_bg_light_1, new ImageUtil.DecodeCallback() {
            @Override
            public void onDecoded(Bitmap bitmap) {
                if (bitmap != null) {
                    bitmapA = bitmap;
                    frames.put(3, new LightFrame(3, 0.21f, 0.43f, 0, 179, bitmapA));
                    // 0x00b3 is 179 on the 0 to 255 alpha scale.
                    frames.put(4, new LightFrame(4, 0.43f, 0.57f, 77, 0x00b3, bitmapA));
                }
            }

            @Override
            public void onError(Throwable e) {
                SinkLogger.e(TAG, e.getMessage());
            }
        }, true);
        ImageUtil.loadResourceWithCache(context.getResources(), GiftBannerResources.DrawableRes.gfit_banner_bg_light_2, new ImageUtil.DecodeCallback() {
            @Override
            public void onDecoded(Bitmap bitmap) {
                if (bitmap != null) {
                    bitmapB = bitmap;
                    // In integer arithmetic 80*256/100 is 204, 50*256/100 is 128 and 60*256/100 is
                    // 153.
                    frames.put(5, new LightFrame(5, 0.43f, 0.57f, 77, 80 * 256 / 100, bitmapB));
                    frames.put(6, new LightFrame(6, 0.57f, 0.86f, 50 * 256 / 100, 255, bitmapB));
                    frames.put(7, new LightFrame(7, 0.7f, 1f, 60 * 256 / 100, 255, bitmapB));
                }
            }

            @Override
            public void onError(Throwable e) {
                SinkLogger.e(TAG, e.getMessage());
            }
        }, true);
        // Assigned in the constructor, before any showFrame can start the animator or run
        // updateFrame, which read these.
        duration = DEFAULT_DURATION;
        delay = DEFAULT_DELAY;
        paint = new Paint();
        matrix = new Matrix();
    }

    /**
     * One light step: scale and alpha ranges for a pulse cycle, its bitmap, and the order that
     * decides ramp-in versus pulsing.
     */
    private class LightFrame {
        /**
         * 本次动画的起始缩放值
         */
        float scaleFrom;
        /**
         * 本次动画的结束缩放值
         */
        float scaleTo;
        /**
         * 本次动画的起始透明值
         */
        int alphaFrom;
        /**
         * 本次动画的结束透明值
         */
        int alphaTo;

        Bitmap bitmap;

        public int order;

        /**
         * 构造序列帧
         *
         * @param order     动画的播放序号
         * @param scaleFrom 本次动画的起始缩放值
         * @param scaleTo   本次动画的结束缩放值
         * @param alphaFrom 本次动画的起始透明值
         * @param alphaTo   本次动画的结束透明值
         * @param bitmap    动画的bitmap
         */
        LightFrame(int order, float scaleFrom, float scaleTo, int alphaFrom, int alphaTo, Bitmap bitmap) {
            this.order = order;
            this.scaleFrom = scaleFrom;
            this.scaleTo = scaleTo;
            this.alphaFrom = alphaFrom;
            this.alphaTo = alphaTo;
            this.bitmap = bitmap;
        }
    }

}
