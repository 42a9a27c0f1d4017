/*
 * Draws a half-circle gauge after moving the canvas origin to a pivot near the bottom centre: a
 * radial-gradient background, labels laid along an inner arc, a faint full track, a sweep-gradient
 * progress arc and a two-tone needle. Styling comes from DashboardStyle through init, which fills
 * labels, colours and sizes and then builds the paints and shaders. onSizeChanged must run
 * computeBounds before onDraw can use the rectangles and the radius. setPercent animates the
 * shared percent field that onDraw reads, and startPulse wiggles that field briefly.
 * getResourceText maps a 0–100 value to a label segment and records the last two segment indexes,
 * which getZiyuanWidget and hasNewResource read.
 */
package com.tencent.liveassistant.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.CycleInterpolator;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.r.ElasticOutInterpolator;
import app.util.DensityUtil;
import app.media.LiveLog;

/**
 * 直播杠杠界面详情的仪表盘
 */
public class DashboardView extends View {
    public static String TAG = DashboardView.class.getSimpleName();
    /**
     * Duration in milliseconds of the one-cycle pulse started by startPulse; it is public and
     * non-final, so a change affects every instance.
     */
    public static int CYCLE_DURATION = 300; // 呼吸动画总长度

    /**
     * 外圆形背景画笔
     */
    private Paint bgPaint;

    /**
     * 底部分割线画笔
     */
    private Paint baselinePaint;

    /**
     * 进度弧线画笔
     */
    private Paint progressPaint;

    /**
     * 完整底弧的半透明画笔
     */
    private Paint trackPaint;

    /**
     * 指针上半部分的画笔
     */
    private Paint needlePaint;

    /**
     * 指针下部分的画笔
     */
    private Paint needleShadowPaint;

    /**
     * 刻度文字的画笔
     */
    private Paint labelPaint;


    /**
     * 仪表盘区间梯度shader
     */
    private SweepGradient sweepShader;

    /**
     * 外弧形容器
     */
    private RectF outerRect;

    /**
     * 内弧形容器
     */
    private RectF innerRect;

    /**
     * 进度圆弧容器
     */
    private RectF arcRect;

    /**
     * 指针底部圆弧容器
     */
    private RectF hubRect;

    /**
     * 仪表盘区间
     */
    public CharSequence[] labels;

    /**
     * 仪表盘总颜色值
     */
    private CharSequence[] gradientColors;

    /**
     * 径向渐变梯度相关数组数值
     */
    private CharSequence[] radialColors;

    /**
     * 仪表盘区间梯度
     */
    private CharSequence[] gradientPositions;

    // **************** 仪表盘样式 start ****************//
    private DashboardStyle style;

    /**
     * 刻度的文字大小
     */
    private float labelTextSize;

    /**
     * 仪表刻度间的角度
     */
    float segmentAngle;

    /**
     * 弧线的宽度
     */
    private int strokeWidth;

    /**
     * 指针下部分的宽度
     */
    private int needleWidth;

    /**
     * 刻度的内缩
     */
    private float innerInset;

    /**
     * 周边的空白区域
     */
    private float padding;

    /**
     * 画过的线透明度
     */
    private float trackAlpha;
    // **************** 仪表盘配置 end ****************//

    /**
     * 仪表盘起始角度
     */
    private int startAngle;

    /**
     * 仪表盘总共扫过的角度
     */
    private int sweepAngle;

    /**
     * 仪表盘总的最大值
     */
    private int maxValue;

    /**
     * 当前的百分比
     */
    float percent;

    /**
     * 上次动画结束时的百分比
     */
    float currentPercent = 0;

    /**
     * Holds the latest needle animator so that the next setPercent can cancel it before starting
     * another.
     */
    private ValueAnimator animator;
    /**
     * Reset to 900 ms on every setAnimator call.
     */
    private long animDuration;

    /**
     * 画布平移的中心坐标
     */
    int centerX;
    /**
     * Both are set by computeBounds: centerX is half the real view width w, and centerY sits
     * needleWidth above the clamped height, so the half gauge rests on the bottom edge.
     */
    int centerY;

    /**
     * 仪表盘弧形半径
     */
    float radius;

    /**
     * 画文字时使用path沿弧线绘制
     */
    Path labelPath;

    // 宽度、高度
    private int width;
    /**
     * Like width, clamped in onSizeChanged to a 2:1 box; drawing uses these values, not the raw
     * view size.
     */
    private int height;

    /**
     * 指针动画插值器
     */
    TimeInterpolator interpolator;

    /**
     * Kept for the dp conversions in measureSize and loadStyle.
     */
    private Context context;

    /**
     * 指针开始滑动
     * @param progress 0-100之间
     */
    public void setPercent(int progress) {
        // Out-of-range input is clamped, so -5 animates to 0 and 150 animates to 100.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }

        // setAnimator takes this 0–100 value; its update listener converts it to the 0–1 fraction
        // that drawing uses.
        setAnimator(progress);
    }

    public DashboardView(Context context) {
        this(context, null);
        init(context);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentPercent = 0;
        interpolator = new ElasticOutInterpolator();
        // 周边的空白区域
        padding  = 60f;
        // The padding and trackAlpha set here are only defaults, because init runs loadStyle,
        // which overwrites both from style.
        trackAlpha = 0.45f;
        // With start and sweep both at 180 the gauge is the upper half circle: Android measures
        // angles clockwise from 3 o'clock, so drawing runs from 9 o'clock over the top to 3
        // o'clock.
        startAngle = 180;
        sweepAngle = 180;
        // Upper bound of the values that getResourceText accepts.
        maxValue = 100;
        labelPath = new Path();

        // style has to exist before init, because loadStyle reads every setting from it.
        style = new DashboardStyle(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化，加载配置和画笔，梯度shader
     * @param context Context
     */
    private void init(Context context) {
        // Stored first, because loadStyle converts the stroke width with it.
        this.context = context;
        // The order matters: loadStyle fills sizes and colours, initPaints reads strokeWidth,
        // labelTextSize and trackAlpha, and initGradients attaches shaders to paints that must
        // already exist.
        loadStyle();
        initPaints();
        initGradients();
    }

    /**
     * 测量尺寸
     * @param measureSpec spec
     * @return 尺寸
     */
    private int measureSize(int measureSpec) {
        int result = 0;
        // Get the SPEC mode
        int mode = MeasureSpec.getMode(measureSpec);
        // Get the size
        int size = MeasureSpec.getSize(measureSpec);
        // Only an EXACTLY spec is honoured; AT_MOST and UNSPECIFIED both give 200dp, so a
        // wrap_content view ignores the parent's size limit.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = DensityUtil.dpToPx(context, 200);
        }
        return result;
    }

    /**
     * 读取配置初始化
     */
    private void loadStyle() {
        labels = style.getLabels();
        // This is integer division: with 180 degrees and 4 labels each segment spans 45, and with
        // 7 labels it spans 25 with the remainder dropped; an empty label array throws
        // ArithmeticException.
        segmentAngle = sweepAngle / labels.length;
        gradientColors = style.getGradientColors();
        radialColors = style.getRadialColors();
        gradientPositions = style.getGradientPositions();
        labelTextSize = style.getLabelTextSize();
        // Only the stroke width is converted from dp; innerInset, padding and labelTextSize are
        // used as the style returns them.
        strokeWidth = DensityUtil.dpToPx(context, style.getStrokeWidth());
        innerInset = style.getInnerInset();
        padding  = style.getPadding();
        trackAlpha = style.getTrackAlpha();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);// 抗锯齿
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.BUTT);// 画笔笔刷类型
        progressPaint.setDither(true);// 防抖动

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);// 抗锯齿
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.BUTT);//设置画笔笔刷类型
        trackPaint.setDither(true);//防抖动
        // Alpha is set as a fraction of 255, so 0.45 gives 114 and the full track shows faintly
        // beneath the progress arc that shares its shader.
        trackPaint.setAlpha((int) (trackAlpha * 255));//透明度

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);// 抗锯齿
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.LEFT);// 左对齐
        // The label colour is fixed here and not read from the style.
        labelPaint.setColor(Color.parseColor("#888899"));  // 刻度文字颜色
        labelPaint.setTextSize(labelTextSize);

        needlePaint = new Paint();
        needlePaint.setAntiAlias(true);
        needlePaint.setColor(Color.parseColor("#FFD980"));
        needlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        needlePaint.setDither(true);

        needleShadowPaint = new Paint();
        needleShadowPaint.setAntiAlias(true);
        needleShadowPaint.setColor(Color.parseColor("#FFC659"));
        needleShadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        needleShadowPaint.setDither(true);

        baselinePaint = new Paint();
        baselinePaint.setAntiAlias(true);// 抗锯齿
        baselinePaint.setStyle(Paint.Style.FILL);
        baselinePaint.setStrokeWidth(1);
        baselinePaint.setColor(Color.parseColor("#e9e9e9"));
        baselinePaint.setDither(true);// 防抖动

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);// 抗锯齿
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setStrokeWidth(2);
        bgPaint.setDither(true);// 防抖动
    }

    /**
     * 设置梯度shader，默认扫描渐变
     */
    @SuppressWarnings("SuspiciousNameCombination")
    private void initGradients() {
        // When the style gives no colours or positions, the shader is skipped and both arc paints
        // keep their default colour; SweepGradient needs both arrays of equal length, and every
        // colour string must be parseable by Color.parseColor.
        if (null != gradientColors && null != gradientPositions) {
            int[] colors = new int[gradientColors.length];
            for (int i = 0; i < gradientColors.length; i++) {
                colors[i] = Color.parseColor(gradientColors[i].toString());
            }
            float[] positions = new float[gradientPositions.length];
            for (int i = 0; i < gradientPositions.length; i++) {
                positions[i] = Float.valueOf(gradientPositions[i].toString());
            }
            // Centred at 0,0 because onDraw translates the canvas to the gauge centre before
            // drawing any arc.
            sweepShader = new SweepGradient(0, 0, colors, positions);
            applyShaders();
        }
    }

    /**
     * 给刻度画笔赋值shader
     * 扫描渐变，和中心点无关
     */
    private void applyShaders() {
        // The track and progress arcs share one shader, and the track differs only by its alpha.
        progressPaint.setShader(sweepShader);
        trackPaint.setShader(sweepShader);
    }

    /**
     * 画布画图
     * @param canvas Canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /** 画背景 */
        canvas.translate(centerX, centerY);
        // From here on, coordinates have the gauge centre as origin; the drawing order puts the
        // background at the bottom, then the labels, then the progress arc and needle on top.
        drawBackground(canvas);
        /** 画文字 */
        drawLabels(canvas);
        /** 画进度、指针 */
        drawDial(canvas, percent);
    }

    /**
     * 设置view的尺寸
     * @param widthMeasureSpec int
     * @param heightMeasureSpec int
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureSize(widthMeasureSpec);
        int height = measureSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 计算边界
     * @param w 宽度
     * @param h 高度
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        // Fits a 2:1 box inside the view: 800x300 becomes 600x300, and 400x300 becomes 400x200.
        if (width > height * 2) {
            width = height * 2;
        } else {
            height = width / 2;
        }
        // Only the raw w is used, for centerX; every other bound comes from the clamped width and
        // height fields.
        computeBounds(w, h);
    }

    /**
     * 计算各个弧形容器和圆心位置
     * 计算背景的径向渐变
     * @param w 宽度
     * @param h 高度
     */
    private void computeBounds(int w, int h) {
        // 指针底部圆弧的半径为宽度的1/80
        needleWidth = width / 80;

        // 以圆心为原点，预留周边空白和内边距
        arcRect = new RectF(-width / 2 + padding + getPaddingLeft(),
                getPaddingTop() - width / 2 + padding,
                width / 2 - getPaddingRight() - padding,
                width / 2 - getPaddingBottom() - padding);

        // innerRect is arcRect shrunk by innerInset plus strokeWidth on each side, so labels drawn
        // on it sit inside the stroke.
        innerRect = new RectF(arcRect.left + innerInset + strokeWidth,
                arcRect.top + innerInset + strokeWidth,
                arcRect.right - innerInset - strokeWidth,
                arcRect.bottom - innerInset - strokeWidth);
        // Example: width 600, padding 60 and no view padding give an arcRect from -240 to 240 on
        // both axes and a radius of 240.
        radius = (arcRect.right - arcRect.left) / 2;
        // 圆心水平居中，位于底部上方一个指针宽度处
        centerX = w / 2;
        centerY = height - needleWidth;

        // hub为指针下部分的外接正方形
        hubRect = new RectF(
                -needleWidth, -needleWidth, needleWidth, needleWidth);


        // outerRect widens arcRect by padding on the left, right and bottom, but its top grows
        // only by padding less needleWidth; with the numbers above and needleWidth 7, it runs from
        // -300 to 300 across and from -293 to 300 down.
        outerRect = new RectF(arcRect.left - padding,
                arcRect.top - padding + needleWidth,
                arcRect.right + padding,
                arcRect.bottom + padding);

        // r is the smaller half-side; with the example above that is min(300, 296.5) = 296.5.
        float r = Math.min((outerRect.right - outerRect.left) / 2,
                (outerRect.bottom - outerRect.top) / 2);
        // RadialGradient rejects a radius of zero or less, so a view with no size gets no
        // background shader; the four stops also require exactly four radialColors.
        if (r > 0) {
            int[] colors = new int[radialColors.length];
            for (int i = 0; i < radialColors.length; i++) {
                colors[i] = Color.parseColor(radialColors[i].toString());
            }
            RadialGradient radialGradient = new RadialGradient(0, 0, r, colors,
                    new float[] {0, 0.95f, 0.94f, 1.0f},Shader.TileMode.CLAMP);
            bgPaint.setShader(radialGradient);
        }
    }


    /**
     * 给当前区间内画刻度文字
     */
    private void drawLabels(Canvas canvas) {

        float sweep = 0;
        float textWidth;
        for (int i = 0; i < labels.length; i++) {
            labelPath.reset();
            // Example with segmentAngle 45, radius 240 and a 60 px label at i = 1: half the text
            // spans 30/240 rad, about 7.2°, so the arc starts at 45 + 22.5 − 7.2 = 60.3°, which
            // becomes 240.3° on the canvas and centres the text in its segment.
            textWidth = measureLabel(labelPaint, labels[i].toString());
            // 每个弧形区间的起始角度在当前角度的中点，减去一半文字宽度的角度
            sweep = segmentAngle * i + segmentAngle / 2 - (float) Math.toDegrees(textWidth / 2 / radius);
            // 弧长取文字宽度对应的角度，并额外加15度余量
            labelPath.addArc(innerRect, sweep + startAngle, (float) Math.toDegrees(textWidth / radius) + 15);
            // The angles are computed from the arc radius, but the path lies on the smaller
            // innerRect, where the same angle makes a shorter arc; the extra 15° keeps the path
            // long enough to hold the whole label.
            canvas.drawTextOnPath(labels[i].toString(), labelPath, 0, 0, labelPaint);
        }
    }

    /**
     * 画背景
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        // bgPaint fills, and with useCenter false the half arc is closed by its chord, giving a
        // half disc; the 1 px line at y = 1 then runs along its flat bottom.
        canvas.drawArc(outerRect, startAngle, sweepAngle, false, bgPaint);
        canvas.drawLine(-width / 2, 1, width / 2, 1, baselinePaint);
    }

    /**
     * 画进度圆弧
     * @param canvas Canvas
     * @param progressAngle 当前角度
     */
    private void drawProgress(Canvas canvas, float progressAngle) {
        // 画外圈进度弧
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, trackPaint);

        // The fraction can go above 1, since the pulse adds up to 0.015 to percent, so it is
        // capped to keep the progress arc inside the track.
        if (progressAngle > 1) {
            progressAngle = 1;
        }
        // A fraction of zero or less draws no progress arc, while the track drawn above still
        // shows.
        if (progressAngle > 0) {
            canvas.drawArc(arcRect, startAngle, progressAngle * sweepAngle, false, progressPaint);
        }
    }

    /**
     * 画指针，由小弧形相连
     * @param canvas Canvas
     * @param progressAngle 当前角度
     */
    private void drawNeedle(Canvas canvas, float progressAngle) {
        // canvas的角度是顺时针，把进度换算成画布的旋转角度，
        // -180是起始角度的偏移
        canvas.save();
        // The needle is built pointing along +y (down); rotating by 180·(p − 0.5) − 180 turns it
        // left at p = 0 (−270°), straight up at p = 0.5 (−180°) and right at p = 1 (−90°).
        canvas.rotate(sweepAngle * (progressAngle - 0.5f) - 180, 0, 0);

        // 画指针并指向当前百分比，分别画出两部分

        // 1-指针上半部分
        Path linePath = new Path();
        // Each half is a thin wedge: a line from the hub's bottom point to its top, a quarter of
        // the hub circle to one side, then a straight edge to the tip, which ends strokeWidth
        // short of the arc radius when the view has no padding.
        linePath.moveTo(0, needleWidth);
        linePath.arcTo(hubRect, 270, -90);
        linePath.lineTo(0, width / 2 - padding - strokeWidth);
        linePath.lineTo(0, needleWidth);
        linePath.close();        // 画完后绕一圈回到起点并关闭该path
        // 2-指针下半部分，从270度处画
        Path linePath1 = new Path();
        linePath1.moveTo(0, needleWidth);
        // A sweep of +90 mirrors the first half onto the other side of the needle axis.
        linePath1.arcTo(hubRect, 270, 90);
        linePath1.lineTo(0, width / 2 - padding - strokeWidth);
        linePath1.lineTo(0, needleWidth);
        linePath1.close();        // 画完后绕一圈回到起点并关闭该path
        // The shadow half is drawn first, so the lighter half is painted over it where the two
        // touch.
        canvas.drawPath(linePath1, needleShadowPaint);
        canvas.drawPath(linePath, needlePaint);
        canvas.restore();
    }


    /**
     * 指针滑动
     */
    private void setAnimator(final float targetPercent) {
        // cancel() also fires onAnimationEnd of the old animator, which sets currentPercent to the
        // old target, so the new animation starts from where the previous one was heading rather
        // than from where the needle is now.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        animDuration = 900L;
        // Animates in the 0–100 scale of currentPercent; the update listener divides by 100 to get
        // the 0–1 fraction that drawing expects, so 40 becomes 0.4.
        final ValueAnimator percentAnimator = ValueAnimator.ofFloat(currentPercent, targetPercent);
        animator = percentAnimator.setDuration(animDuration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float p = (float) animation.getAnimatedValue() / 100;
                percent = p;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Stored in the 0–100 scale as the start value for the next setAnimator.
                currentPercent = targetPercent;
                invalidate();
            }
        });
        animator.start();

    }

    /**
     * 给指针开始呼吸动画
     */
    public void startPulse() {
        // Animates percent itself, in the 0–1 scale; CycleInterpolator(1) traces one sine cycle,
        // so the needle swings up to percent + 0.015, down to percent − 0.015, and ends at its
        // start value.
        ValueAnimator pulseAnim = ValueAnimator.ofFloat(percent, percent + 0.015f).setDuration(CYCLE_DURATION);
        pulseAnim.setInterpolator(new CycleInterpolator(1));
        pulseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // This animator is not kept in the animator field, so setAnimator does not cancel it.
        pulseAnim.start();
    }

    private float measureLabel(Paint paint, String text) {
        float w = 0;
        // Null or empty text measures 0 px.
        if (TextUtils.isEmpty(text)) {
            w = 0;
        } else {
            w = paint.measureText(text);
        }

        return w;
    }

    /**
     * The progress arc and the needle both use the same fraction, and the needle is drawn last so
     * it sits on top.
     */
    private void drawDial(Canvas canvas, float progress) {
        // 绘制进度
        drawProgress(canvas, progress);
        // 绘制指针
        drawNeedle(canvas, progress);

    }

    /**
     * Segment indexes written only by getResourceText; -1 means no value has matched yet.
     */
    private int currentResIndex = -1;
    private int lastResIndex = -1;

    public SpannableString getZiyuanWidget() {
        String widgetName = "";
        SpannableString spanString = null;
        // Index 0, index -1 and indexes past the labels all give null, so callers must handle a
        // null result.
        if (currentResIndex >= 1 && currentResIndex < labels.length) {
            widgetName = labels[currentResIndex].toString();
            spanString = new SpannableString(String.format(getResources().
                    getString(R.string.dashbord_ziyuan_widget), widgetName));
            // Colours the text from character index 5 to the end; the formatted string needs at
            // least five characters, or setSpan throws.
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_golden_color)), 5, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spanString;
    }

    /**
     * 获取资源刻度的值
     *
     * @param value 当前的资源值
     * @return 资源区间的描述
     */
    public String getResourceText(int value) {
        // Returns empty text for missing labels or for values outside 0 to maxValue, and leaves
        // both indexes unchanged in that case.
        if (null == labels || labels.length <= 0 || value < 0 || value > maxValue) {
            return "";
        }

        String text = "";
        // Example with 4 labels: segmentValue is 25, and because the scan starts at the top index,
        // a boundary value such as 50 matches both segment 1 (25–50) and segment 2 (50–75), and
        // segment 2 wins.
        float segmentValue = (float) maxValue / labels.length;
        for (int i = (labels.length - 1); i >= 0; i--) {
            if (i * segmentValue <= value && value <= (i + 1) * segmentValue) {
                text = labels[i].toString();
                // The first match sets both indexes to the same value, so hasNewResource is false
                // after one call; each later match moves the previous current index into
                // lastResIndex.
                if (lastResIndex == -1) {
                    lastResIndex = i;
                    currentResIndex = i;
                } else {
                    lastResIndex = currentResIndex;
                    currentResIndex = i;
                }

                // Segment 0 gets a fixed text, while every other segment puts its label into a
                // format string.
                if (i == 0) {
                    text = "暂时未获得资源推广";
                } else {
                    text = String.format(getResources().getString(R.string.dashbord_ziyuan), text);
                }
                break;
            }
        }

        return text;
    }

    public boolean hasNewResource() {
        LiveLog.info(TAG,"mCurrentResInt = " + currentResIndex + ", mLastResInt = " + lastResIndex);
        // True only when the latest matched segment is higher than the one before it; an equal or
        // lower segment gives false.
        return currentResIndex > lastResIndex;
    }
}
