/*
 * Draws two concentric rounded hexagon outlines, the inner one at 60% scale, rotated 30 degrees
 * about the canvas centre, and animates them with dash path effects. A type number picks the
 * colour, size, corner radius and stroke width, builds both paths once, and builds or reuses
 * per-type lists of per-frame dash effects. While paused, onDraw shows a share of each outline set
 * by progress. After start(), FrameHandler calls advanceFrame every duration/frameCount
 * milliseconds; that call steps frameIndex and queues the next tick while the view is visible, so
 * onDraw cycles through the cached effects and a gap travels around the outline. Setting any
 * visibility other than VISIBLE stops the loop and rewinds progress to 0.
 */
package com.tencent.jaltalor.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import app.shared.lib.resources.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AnimatedPathView extends View {
    /**
     * These are the type values taken from the type attribute or the constructor. Types 1 and 4
     * share a look, type 6 turns off the horizontal shift, and any other value, 0 included, gets
     * the default 50dp grey look.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    private static final String TAG = "AnimatedPathView";

    private static final int DEFAULT_TYPE = TYPE_1;

    /**
     * 缓存outer方向的计算结果
     */
    static SparseArray<List<DashPathEffect>> forwardEffectCache = new SparseArray<>();

    /**
     * 缓存inner方向的计算结果
     */
    static SparseArray<List<DashPathEffect>> reverseEffectCache = new SparseArray<>();

    /**
     * 动画时长
     */
    float duration;

    Timer timer;

    long lastTick;

    /**
     * 不停移动的方向(= 外轮廓方向)
     */
    List<DashPathEffect> forwardEffects;

    /**
     * inner Path方向
     */
    List<DashPathEffect> reverseEffects;

    /**
     * 外轮廓绘制参数
     */
    Paint outerPaint;

    /**
     * 内圈绘制参数
     */
    Paint innerPaint;

    /**
     * 外轮廓
     */
    Path outerPath;

    /**
     * 内圈
     */
    Path innerPath;

    /**
     * 线条颜色
     */
    int strokeColor;

    /**
     * 画笔宽度
     */
    float strokeWidth;

    /**
     * 拐角弧度
     */
    float cornerRadius;

    /**
     * 边长度
     */
    float outerWidth;

    /**
     * 间隔占路径长度的比例
     */
    float gapRatio = 0;

    /**
     * 内圈的间隔比例，为外圈的60%
     */
    float innerGapRatio = 0;

    /**
     * Share of each outline drawn while paused, kept in 0..1; advanceFrame wraps it back to 0 once
     * it passes 1.
     */
    float progress = 0;

    /**
     * Outline lengths from PathMeasure, set by updatePaths and used as the dash intervals and
     * phases.
     */
    float outerLength = 0;

    float innerLength = 0;

    /**
     * True until start() runs and again after any setProgress call; it selects the progress branch
     * of onDraw and keeps start() from queuing a second frame loop.
     */
    Boolean paused = true;

    /**
     * When true, onDraw shifts the drawing a further 7 px right; only type 6 turns it off.
     */
    Boolean shiftEnabled = true;

    /**
     * Frames per loop, duration / 25, so 60 for the 1500 ms set in applyType, which gives a 25 ms
     * tick.
     */
    int frameCount;

    /**
     * Index into forwardEffects and reverseEffects while running; advanceFrame keeps it in
     * 0..frameCount-1, while the lists hold frameCount+1 entries.
     */
    int frameIndex = 0;
    /**
     * Message 1 is the only frame tick; it is queued by start and advanceFrame and cleared by
     * setProgress.
     */
    private FrameHandler frameHandler = new FrameHandler(this);

    /**
     * Reused buffer for getLocationOnScreen, so a tick allocates no array.
     */
    int[] screenLocation = new int[2];

    /**
     * Stays true until a tick finds the view's top below the screen's top edge; while it is true
     * and the view sits above the screen, progress tracks how much of the view is visible.
     */
    boolean notYetOnScreen = true;

    /**
     * Passes 0 down the chain, where it becomes the fallback type, so without a type attribute the
     * default look is used.
     */
    public AnimatedPathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Holds the view only weakly, so a queued tick does not keep the view reachable; a tick that
     * arrives after the view is collected does nothing.
     */
    static class FrameHandler extends Handler {
        WeakReference<AnimatedPathView> viewRef;

        FrameHandler(AnimatedPathView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                AnimatedPathView view = viewRef.get();
                if (view != null) {
                    view.advanceFrame();
                }
            }
        }
    }

    /**
     * One tick: sets progress from the screen position or by one frame step, advances frameIndex,
     * queues the next tick only while VISIBLE, and requests a redraw through postInvalidate.
     */
    private void advanceFrame() {
        getLocationOnScreen(screenLocation);
        if (screenLocation[1] > 0) {
            // view has reached the screen
            notYetOnScreen = false;
        }
        if (screenLocation[1] < 0 && notYetOnScreen) {
            // this view is above the top of the screen
            if (screenLocation[1] + getHeight() > 0) {
                // this view is partially visible
                progress = (float) (screenLocation[1] + getHeight()) / getHeight();
            } else {
                progress = 0;
            }
        } else {
            // Adds 1/60 per 25 ms tick, so progress goes from 0 to 1 in about 1500 ms.
            progress += 1f / frameCount;
        }
        frameIndex++;
        if (progress > 1) {
            progress = 0;
        }
        if (frameIndex > (frameCount - 1)) {
            frameIndex = 0;
        }
        if (getVisibility() == View.VISIBLE) {
            // Skipping the reschedule when the view is hidden ends the loop.
            frameHandler.sendEmptyMessageDelayed(1, (long) (duration / frameCount));
        }
        postInvalidate();
    }

    /**
     * 重算path
     */
    private void updatePaths() {
        // Builds both hexagons from outerWidth, strokeWidth and cornerRadius and measures them;
        // applyType must set those three first, and the dash effects built afterwards depend on
        // the lengths.
        gapRatio = 0.08f;
        innerGapRatio = 0.048f;
        // update outer path
        outerPath = createPolygonPath(outerWidth, strokeWidth, 6, cornerRadius);
        // update inner path
        innerPath = createPolygonPath(outerWidth * 0.6f, strokeWidth, 6, cornerRadius * 0.6f);
        PathMeasure outerMeasure = new PathMeasure(outerPath, false);
        outerLength = outerMeasure.getLength();
        Matrix matrix = new Matrix();

        // The inner hexagon is 0.6 of the outer size, so moving it by (1 - 0.6) / 2 = 0.2 of
        // outerWidth on both axes puts its centre on the outer one's centre.
        matrix.postTranslate(outerWidth * 0.19999999f, outerWidth * 0.19999999f);
        innerPath.transform(matrix);
        PathMeasure innerMeasure = new PathMeasure(innerPath, false);
        innerLength = innerMeasure.getLength();
    }

    private float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to a whole pixel before returning a float; for example 4.5 dp at density 3 gives
        // (int)(13.5 + 0.5) = 14.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 设置拐角弧度
     */
    private void setCornerRadius(float value) {
        cornerRadius = dpToPx(getContext(), value);
    }

    private void setOuterWidth(float value) {
        outerWidth = dpToPx(getContext(), value);
    }

    private void setStrokeColor(int value) {
        strokeColor = value;
        outerPaint.setColor(strokeColor);
        innerPaint.setColor(strokeColor);
    }

    /**
     * Programmatic constructor: the type picks the look directly, with no attribute lookup.
     */
    public AnimatedPathView(Context context, int type) {
        super(context);
        applyType(type);
    }

    /**
     * Sets the look for a type, then builds the paints, the paths and the dash effects in that
     * order, because the effects need the path lengths. It ends with setVisibility(INVISIBLE),
     * which also rewinds progress and frameIndex to 0 and leaves the view paused.
     */
    private void applyType(int type) {
        duration = 1500;
        switch (type) {
            case 1:
            case 4:
                strokeColor = 0xffb2b2bc;
                cornerRadius = dpToPx(getContext(), 4.5f);
                outerWidth = dpToPx(getContext(), 36);
                strokeWidth = dpToPx(getContext(), 1);
                break;
            case 2:
                strokeColor = 0xffffffff;
                cornerRadius = dpToPx(getContext(), 5.5f);
                outerWidth = dpToPx(getContext(), 36);
                strokeWidth = dpToPx(getContext(), 1);
                break;
            case 3:
                strokeColor = 0xffb2b2bc;
                cornerRadius = dpToPx(getContext(), 7);
                outerWidth = dpToPx(getContext(), 50);
                strokeWidth = dpToPx(getContext(), 1);
                break;
            case 5:
                strokeColor = 0xffffffff;
                cornerRadius = dpToPx(getContext(), 7);
                outerWidth = dpToPx(getContext(), 50);
                strokeWidth = dpToPx(getContext(), 1);
                break;
            case 6:
                shiftEnabled = false;
                strokeColor = 0xff888899;
                cornerRadius = dpToPx(getContext(), 3);
                outerWidth = dpToPx(getContext(), 24);
                strokeWidth = dpToPx(getContext(), 0.5f);
                break;
            default:
                strokeColor = 0xffb2b2bc;
                cornerRadius = dpToPx(getContext(), 7);
                outerWidth = dpToPx(getContext(), 50);
                strokeWidth = dpToPx(getContext(), 1);
                break;
        }
        frameCount = (int) (duration / 25);

        // 设置画笔
        outerPaint = new Paint();
        outerPaint.setColor(strokeColor);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(strokeWidth);
        outerPaint.setAntiAlias(true);
        innerPaint = new Paint();
        innerPaint.setColor(strokeColor);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(strokeWidth);
        innerPaint.setAntiAlias(true);
        updatePaths();

        setWillNotDraw(false);

        // The lists are cached per type in the static maps, so every view of a type shares the
        // lists built by the first view of that type.
        if (forwardEffectCache.get(type) != null && reverseEffectCache.get(type) != null) {
            forwardEffects = forwardEffectCache.get(type);
            reverseEffects = reverseEffectCache.get(type);
        } else {
            // 初始化效果
            // 外圈：线段 + 间隔
            float[] linePart = new float[]{outerLength - outerLength * gapRatio, outerLength * gapRatio};
            // 内圈：线段 + 间隔
            float[] linePart2 = new float[]{innerLength - innerLength * gapRatio, innerLength * gapRatio};

            // Entry j has phase j × length / frameCount, so each frame moves the gap by 1/60 of
            // the outline and the 61 entries span phases 0 to one full length; the reverse list
            // uses negative phases.
            List<DashPathEffect> forward = new ArrayList<>();
            List<DashPathEffect> reverse = new ArrayList<>();
            for (int j = 0; j <= frameCount; j++) {
                forward.add(j, new DashPathEffect(linePart, outerLength / frameCount * j));
                reverse.add(j, new DashPathEffect(linePart2, -outerLength / frameCount * j));
            }
            forwardEffects = forward;
            forwardEffectCache.put(type, forward);

            reverseEffects = reverse;
            reverseEffectCache.put(type, reverse);
        }
        // 初始不可见
        setVisibility(View.INVISIBLE);
    }

    /**
     * The third argument is passed on as defStyleRes, where it serves only as the fallback type; 0
     * goes to defStyleAttr.
     */
    public AnimatedPathView(Context context, AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, 0, defStyleAttr);
    }

    /**
     * Reads the type attribute with a default of 0; a value that isn't positive falls back to
     * defStyleRes, so an unset type with defStyleRes 3 gives the 50dp grey type 3.
     */
    public AnimatedPathView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnimatedPathView);
        int type = a.getInt(R.styleable.AnimatedPathView_type, 0);
        int resolveType = type > 0 ? type : defStyleRes;
        a.recycle();
        applyType(resolveType);
    }

    /**
     * Hiding on detach stops the frame loop and clears queued ticks.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hide();
    }

    /**
     * Takes the offered size as it is, since the view computes no size of its own; an AT_MOST
     * spec, which wrap_content produces, throws.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(widthMeasureSpec);

        if (modeWidth == MeasureSpec.AT_MOST) {
            throw new IllegalStateException("AnimatedPathView cannot have a WRAP_CONTENT property");
        }
        if (modeHeight == MeasureSpec.AT_MOST) {
            throw new IllegalStateException("AnimatedPathView cannot have a WRAP_CONTENT property");
        }

        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tx = 0;
        if (shiftEnabled) {
            tx = 7;
        }
        // With the on and off runs both equal to the outline length L, the phase sets what shows.
        // At progress 0 the outer phase is -L and the inner phase is L, both landing at the start
        // of the off run, so nothing is drawn; at 1 both phases are 0 and the full outlines show.
        // At 0.5 the outer outline shows its second half and the inner one its first half.
        if (paused) {
            // 按进度绘制路径
            float[] linePart = new float[]{outerLength, outerLength};
            float[] linePart2 = new float[]{innerLength, innerLength};
            float start = 0 - (outerLength - progress * outerLength);
            float start2 = innerLength - progress * innerLength;
            DashPathEffect forward = new DashPathEffect(linePart, start);
            outerPaint.setPathEffect(forward);
            DashPathEffect backward = new DashPathEffect(linePart2, start2);
            innerPaint.setPathEffect(backward);
            canvas.save();
            canvas.translate(canvas.getWidth() / 2f, canvas.getHeight() / 2f);
            canvas.rotate(30);
            canvas.translate(-canvas.getWidth() / 2f, -canvas.getHeight() / 2f);
            canvas.translate(getPaddingLeft() + tx, getPaddingTop());
            canvas.drawPath(outerPath, outerPaint);
            canvas.drawPath(innerPath, innerPaint);
            canvas.restore();
        } else {
            // Running branch: uses the precomputed effect for frameIndex and does not read
            // progress.
            outerPaint.setPathEffect(forwardEffects.get(frameIndex));
            innerPaint.setPathEffect(reverseEffects.get(frameIndex));
            canvas.save();
            canvas.translate(canvas.getWidth() / 2f, canvas.getHeight() / 2f);
            canvas.rotate(30);
            canvas.translate(-canvas.getWidth() / 2f, -canvas.getHeight() / 2f);
            canvas.translate(getPaddingLeft() + tx, getPaddingTop());
            canvas.drawPath(outerPath, outerPaint);
            canvas.drawPath(innerPath, innerPaint);
            canvas.restore();
        }
    }

    /**
     * 生成带圆角的正多边形路径
     *
     * @param size   六边形的外边长度，不是包含长度
     * @param stroke 画笔线宽
     * @param corner 边数
     * @param r      圆角半径
     * @return 路径
     */
    private Path createPolygonPath(float size, float stroke, int corner, float r) {
        // Traces a rounded regular polygon: it starts on the bottom edge heading left (a = π), and
        // for each side draws a straight run of L - 2·half, then a corner arc of radius r turning
        // by sita. Example with size 100, stroke 0, r 0 and 6 corners: half is 0, size1 ≈ 57.7, L
        // ≈ 33.3, and the path runs from (66.7, 78.9) through (33.3, 78.9), (16.7, 50), (33.3,
        // 21.1), (66.7, 21.1) and (83.3, 50), a hexagon centred at (50, 50).
        Path path = new Path();
        float[] xy = new float[2];
        float sita = (float) (Math.PI * 2 / corner);// 弧度
        // 圆角半径在两边需要扣除
        float half = (float) (Math.tan(sita / 2.0) * r);
        float size1 = size - stroke;
        // When corner isn't a multiple of 4, 6 included, size1 is scaled by tan(sita/2) and
        // widened by half/2; it then acts as the flat-to-flat span, centred vertically within size
        // by the start y.
        if (corner % 4 != 0) {
            size1 = (float) (size1 * Math.tan(sita / 2.0) + half / 2.0);
        }
        float L = (float) (size1 * Math.tan(sita / 2.0));// 直线可落点的长度
        xy[0] = (float) (size / 2.0 + L / 2.0 - half);
        xy[1] = (float) (size - (size - size1) / 2.0);
        float a = (float) Math.PI;
        path.moveTo(xy[0], xy[1]);
        for (int i = 0; i < corner; i++) {
            xy[0] = (float) (xy[0] + (L - half * 2.0) * Math.cos(a));
            xy[1] = (float) (xy[1] + (L - half * 2.0) * Math.sin(a));
            path.lineTo(xy[0], xy[1]);
            // draw arc, start from xy
            float[] ellipseXY = new float[]{
                    (float) (xy[0] + r * Math.cos(a + Math.PI / 2)),
                    (float) (xy[1] + r * Math.sin(a + Math.PI / 2))
            };
            // Angles are in degrees, measured from the arc centre, which lies r from the side's
            // end at angle a + 90°; sweepAngle - startAngle equals sita, 60 degrees for a hexagon.
            float startAngle = (float) ((a - Math.PI / 2) * 180 / Math.PI);
            a += sita;
            float sweepAngle = (float) ((a - Math.PI / 2) * 180 / Math.PI);

            path.arcTo(new RectF(ellipseXY[0] - r,
                    ellipseXY[1] - r,
                    ellipseXY[0] + r,
                    ellipseXY[1] + r),
                    startAngle,
                    sweepAngle - startAngle);

            // The next side starts where the arc ends, on the circle at the new heading.
            xy[0] = (float) (ellipseXY[0] + r * Math.cos(sweepAngle * Math.PI / 180));
            xy[1] = (float) (ellipseXY[1] + r * Math.sin(sweepAngle * Math.PI / 180));
        }
        path.moveTo(xy[0], xy[1]);
        path.close();
        return path;
    }

    /**
     * Same as setVisibility(INVISIBLE), so it also stops the animation.
     */
    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    /**
     * Any value other than VISIBLE pauses, clears queued ticks and rewinds progress to 0; VISIBLE
     * alone does not start the loop, which needs start().
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // 重置状态
        if (visibility != VISIBLE) {
            setProgress(0);
        }
    }

    /**
     * Clamps the value to 0..1 and sets frameIndex to match; for example 0.5 gives frame 30 of 60.
     */
    private void setProgress(float value) {
        paused = true;
        frameHandler.removeMessages(1);
        if (value < 0) {
            value = 0;
        }
        if (value > 1) {
            value = 1;
        }
        progress = value;
        frameIndex = (int) (progress * frameCount);
        postInvalidate();
    }

    /**
     * Queues the first tick only when paused, so calling it again while running does not start a
     * second loop.
     */
    public void start() {
        setVisibility(View.VISIBLE);
        if (paused) {
            frameHandler.sendEmptyMessageDelayed(1, (long) (duration / frameCount));
            paused = false;
        }
    }
}
