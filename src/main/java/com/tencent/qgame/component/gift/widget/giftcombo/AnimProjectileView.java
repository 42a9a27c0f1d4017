/*
 * Throws bursts of a bitmap along randomized parabolas from a given point, spinning as they fly,
 * in up to six concurrent slots. launch fills a free slot with a level-dependent number of
 * projectiles whose start times are staggered. It then starts a repeating animator used only as a
 * frame tick. On each tick, advance reads uptime, moves each started projectile along its curve,
 * frees slots whose projectiles have all finished, and stops once nothing is pending or in flight.
 * onDraw paints active projectiles at the positions advance stored, each at one of eleven sizes.
 */
package com.tencent.qgame.component.gift.widget.giftcombo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import app.util.DensityUtil;
import com.tencent.jaltalor.component.gift.widget.giftcombo.BaseAnimView;

import java.util.Random;

/**
 * 抛物线动画
 */
public class AnimProjectileView extends BaseAnimView {

    /**
     * Square sizes in dp a projectile may be drawn at; prepareSlotBitmap builds one matrix per
     * entry, and createProjectile picks an index at random.
     */
    private static final int[] DP_SIZES = {50, 48, 45, 43, 40, 38, 35, 33, 30, 28, 25};

    /**
     * 抛掷、复杂抛掷和绚丽抛掷的对象
     * 抛物线轨迹
     */
    private class Projectile {
        /**
         * 抛掷的抛物线起点坐标
         */
        private int startX;
        private int startY;

        /**
         * 抛掷的当前坐标
         */
        int x;
        int y;

        /**
         * 抛掷速度
         */
        private double speed;
        /**
         * 抛掷角度(度)
         */
        private int angleDegrees;

        /**
         * Last progress in 0..1 set by advance; onDraw multiplies it into the rotation.
         */
        public float progress;

        private double tangent;
        private double rangeX;
        private double curvature;
        private double linearTerm;

        /**
         * 抛掷起始时间, uptime
         */
        long startTime;

        /**
         * 当前动画是否有效
         */
        boolean active;

        /**
         * X方向
         */
        private boolean leftward;
        int xDirection;

        /**
         * 旋转方向，-1：逆时针，1：顺时针
         */
        int rotationDirection;

        /**
         * 抛掷图片缩放矩阵的索引
         */
        int spriteIndex;

        /**
         * @param time        开始时间
         * @param x           起始x轴
         * @param y           起始y轴
         * @param speed       飞掷速度
         * @param angle       飞掷角度
         * @param left        true：X方向为正；false：X方向为负
         * @param clockwise   是否顺时针转动
         * @param spriteIndex 抛掷使用的精灵索引
         */
        Projectile(long time, int x, int y, int speed, int angle, boolean left, boolean clockwise, int spriteIndex) {
            startTime = time;
            active = false;
            startX = x;
            startY = y;

            this.speed = speed;
            angleDegrees = angle;
            leftward = left;

            this.spriteIndex = spriteIndex;

            /**
             * 抛物线公式: Y=ax^2+bx+c
             * 在当前由于起点即原点, 即c=0
             * 得 Y=ax^2+bx
             */
            tangent = Math.tan(Math.toRadians(angleDegrees));
            /**
             * 在X轴上可运行的最大值
             */
            rangeX = (5 * speed) / tangent;
            // With a = -tan²/speed and b = 2tan, the curve peaks at x = speed/tan with height
            // speed and returns to start height at x = 2*speed/tan. rangeX is 5*speed/tan, so by
            // progress 1 the object falls far below its start. Speed 100 at 45 degrees gives
            // rangeX 500: 100 px up at progress 0.2, level again at 0.4, 1500 px below at 1.
            curvature = -1 * tangent * tangent / this.speed;
            linearTerm = 2 * tangent;

            // true gives +1, i.e. movement toward larger x.
            xDirection = leftward ? 1 : -1;

            if (clockwise) {
                this.rotationDirection = 1;
            } else {
                this.rotationDirection = -1;
            }
        }

        /**
         * 更新位移计算
         *
         * @param progress 当前动画的进度
         */
        void updatePosition(float progress) {
            /**
             * x = startX + (rangeX * progress)
             * y = startY + f(x)
             */
            x = (int) ((rangeX * progress));
            y = (int) ((curvature * x * x) + (linearTerm * x));
            y *= -1;
            x *= xDirection;
            x += startX;
            y += startY;
        }
    }

    /**
     * 飞掷动画的等级
     */
    public static interface Level {
        /**
         * LEVEL_0 makes launch return at once. Levels 1 to 4 raise count, duration and spread in
         * configureSlot, and any other value falls back to the level 1 defaults.
         */
        int LEVEL_0 = 0;
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
        int LEVEL_4 = 4;
    }

    /**
     * One concurrent burst: bitmap and size matrices, launch point, per-level timing and speed,
     * and the projectiles it owns while active.
     */
    private class ProjectileSlot {
        /**
         * 抛掷图片各尺寸的缩放矩阵
         */
        Matrix[] matrices;

        /**
         * 抛掷使用的图片
         */
        Bitmap bitmap;

        /**
         * 动画周期时长
         */
        public long duration;
        /**
         * 抛物线数目
         */
        int count;
        /**
         * Milliseconds between successive projectile start times, derived in configureSlot.
         */
        int stagger;

        public int centerX;
        public int centerY;

        /**
         * 默认没有动画
         */
        boolean active;

        /**
         * 抛掷的基础速度
         */
        int baseSpeed;
        int minAngle;

        /**
         * 物体抛掷
         */
        Projectile[] projectiles;

        /**
         * Frees the slot for launch and drops its projectiles; the bitmap and matrices remain
         * until stopAnimation or the next configure.
         */
        public void release() {
            active = false;
            projectiles = null;
        }
    }

    /**
     * Built once in launch with an infinite 1000 ms linear run; its value is ignored, and each
     * update just calls advance, which times projectiles from uptime.
     */
    private ValueAnimator animator;
    private Context context;

    /**
     * Always six slots, created in initialize, so the loops here never meet a null entry.
     */
    private ProjectileSlot[] slots = new ProjectileSlot[6];

    /**
     * 影响动画是否绘制的标识
     */
    private boolean running;

    private Random random;
    private int viewWidth;
    private int viewHeight;

    /**
     * 推进一帧动画
     */
    private void advance() {
        // One clock read per tick keeps all projectiles in step.
        long time = SystemClock.uptimeMillis();
        boolean moved = false;
        for (ProjectileSlot slot : slots) {
            if (slot.active) {
                boolean oneMoved = false;
                for (Projectile projectile : slot.projectiles) {
                    /**
                     * 完成的百分比
                     */
                    float progress = (time - projectile.startTime) * 1.0f / slot.duration;
                    // Reset first, so projectiles not yet started or already finished are skipped
                    // by onDraw. With duration 1300, a projectile started 650 ms ago gets progress
                    // 0.5, and one scheduled 100 ms ahead gets a negative value.
                    projectile.active = false;
                    // A negative progress means the staggered start is still ahead, so the slot
                    // and the animator must stay alive.
                    if (progress < 0) {
                        // 这个时候progress为负数,是尚未开始的未知
                        oneMoved = true;
                        moved = true;
                    } else if (progress <= 1) {
                        projectile.updatePosition(progress);
                        projectile.active = true;
                        projectile.progress = progress;
                        oneMoved = true;
                        moved = true;
                    }
                }
                // Only when every projectile is past progress 1 is the slot released.
                if (!oneMoved) {
                    // 当抛掷已经结束后, 释放这个正在抛掷的对象
                    slot.release();
                }
            }
        }
        invalidate();
        // When no slot holds a pending or flying projectile, the tick loop ends until the next
        // launch.
        if (!moved) {
            // 都没有移动的时候
            // 这就直接停止了动画子
            stopAnimation();
        }
    }

    /**
     * Also used by reset. Slots are not deactivated; their bitmaps are dropped so onDraw skips
     * them if ticking resumes, and clearing running hides everything at once.
     */
    public void stopAnimation() {
        if (null != animator) {
            animator.cancel();
        }
        running = false;
        for (ProjectileSlot slot : slots) {
            slot.bitmap = null;
        }
        invalidate();
    }

    public AnimProjectileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AnimProjectileView(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * 准备绘制的bitmap
     *
     * @param slot         当前放置的绚丽卡槽
     * @param resourceName 绚丽贴图
     */
    private void prepareSlotBitmap(ProjectileSlot slot, Bitmap resourceName) {
        // Each matrix scales the bitmap to a DP_SIZES square regardless of aspect ratio; for a 100
        // px bitmap where 50 dp is 150 px, the scale is 1.5.
        slot.bitmap = resourceName;
        float width = slot.bitmap.getWidth();
        float height = slot.bitmap.getHeight();

        slot.matrices = new Matrix[DP_SIZES.length];
        float scaleX;
        float scaleY;
        for (int i = 0; i < DP_SIZES.length; i++) {
            slot.matrices[i] = new Matrix();
            scaleX = DensityUtil.dpToPx(context, DP_SIZES[i]);
            scaleY = DensityUtil.dpToPx(context, DP_SIZES[i]);
            slot.matrices[i].setScale(scaleX / width, scaleY / height);
        }
    }

    /**
     * 按等级配置托盘
     *
     * @param slot    托盘
     * @param startX  x开始
     * @param startY  y开始
     * @param level   等级
     * @param resName 抛掷的图片
     */
    private void configureSlot(ProjectileSlot slot, int startX, int startY, int level, Bitmap resName) {
        slot.centerX = startX;
        slot.centerY = startY;

        prepareSlotBitmap(slot, resName);

        // Defaults equal level 1 and apply to any level without a case.
        int count = 3;
        int duration = 1300;
        int stagger = 200;

        int minFlyAngle = 40;
        int maxFlyDpi = 50;

        switch (level) {
            case Level.LEVEL_1: {
                duration = 1300;
                stagger = 200;
                count = 3;
                maxFlyDpi = 50;
                minFlyAngle = 40;
                break;
            }
            case Level.LEVEL_2: {
                duration = 1500;
                stagger = 200;
                count = 6;
                maxFlyDpi = 55;
                minFlyAngle = 35;
                break;
            }
            case Level.LEVEL_3: {
                duration = 1700;
                stagger = 250;
                count = 15;
                maxFlyDpi = 60;
                minFlyAngle = 35;
                break;
            }
            case Level.LEVEL_4: {
                duration = 2000;
                stagger = 300;
                count = 20;
                maxFlyDpi = 65;
                minFlyAngle = 35;
                break;
            }
            default:
                break;
        }

        slot.duration = duration;
        // A projectile's peak height equals its speed, so this is the lowest peak height in
        // pixels.
        slot.baseSpeed = DensityUtil.dpToPx(context, maxFlyDpi);
        slot.minAngle = minFlyAngle;

        slot.count = count;
        slot.projectiles = new Projectile[count];

        // The per-level spread is split across count - 1 gaps, so the last projectile starts about
        // that long after the first: level 1 gives 200/2 = 100 ms, and level 4 gives 300/19 = 15
        // ms. count is at least 3 on every path, so the divisor is never zero.
        slot.stagger = stagger / (count - 1);
    }

    /**
     * 创建对象
     *
     * @param slot         托盘
     * @param startMilli   开始前的延时
     * @param randomSource 随机
     * @return 返回抛掷
     */
    private Projectile createProjectile(ProjectileSlot slot, long startMilli, Random randomSource) {
        // Start time is uptime plus the stagger offset. Speed is drawn from [baseSpeed, baseSpeed
        // + baseSpeed*4/3), so base 150 gives 150 to 349. Angle comes from [minAngle, 80), e.g. 40
        // to 79 at level 1. nextInt needs a positive bound, so baseSpeed must be at least 1.
        return new Projectile(
                SystemClock.uptimeMillis() + startMilli,
                slot.centerX,
                slot.centerY,
                slot.baseSpeed + randomSource.nextInt((int) (slot.baseSpeed * 4f / 3)),
                slot.minAngle + randomSource.nextInt(80 - slot.minAngle),
                randomSource.nextBoolean(),
                randomSource.nextBoolean(),
                randomSource.nextInt(DP_SIZES.length));
    }

    /**
     * 抛掷绚丽
     *
     * @param startX    中心值x
     * @param startY    中心值y
     * @param bitmap 抛掷的图片
     */
    public void launch(int startX, int startY, int level, Bitmap bitmap) {
        // A null bitmap, a non-positive coordinate on either axis, or level 0 returns before any
        // slot changes.
        if (null == bitmap) {
            return;
        }
        if (startX <= 0 || startY <= 0) {
            return;
        }
        if (level == Level.LEVEL_0) {
            return;
        }
        // Takes the first inactive slot. When all six are busy, the loop ends on the last slot,
        // which is reconfigured and its projectiles replaced.
        ProjectileSlot slot = slots[0];
        int slotIndex = 0;
        while (slotIndex < slots.length) {
            slot = slots[slotIndex];
            if (slot.active) {
                slotIndex++;
            } else {
                break;
            }
        }

        configureSlot(slot, startX, startY, level, bitmap);
        // 给每个精灵时间间隔装载抛掷参数, 构造抛掷
        for (int i = 0; i < slot.count; i++) {
            slot.projectiles[i] = createProjectile(slot, slot.stagger * i, random);
        }

        // Activated only after every projectile exists, because advance iterates the array of any
        // active slot.
        slot.active = true;

        if (null == animator) {
            // 动画播放
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    advance();
                }
            });
        }
        // A launch while running just joins the ongoing tick loop.
        if (!running) {
            running = true;
            animator.start();
        }
    }

    public void reset() {
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing, drawContent included, is drawn unless running.
        if (running) {
            for (ProjectileSlot slot : slots) {
                if (slot.active) {
                    Projectile[] projectiles = slot.projectiles;
                    for (Projectile projectile : projectiles) {
                        if (projectile.active) {
                            // Only the right and bottom edges are tested, so positions left of or
                            // above the view still reach drawBitmap.
                            if (projectile.y <= viewHeight && projectile.x <= viewWidth) {
                                //x,y 的索引值大于viewWidth需要考虑：
                                //isRecycled() 源码适配
                                if (slot.bitmap != null && !slot.bitmap.isRecycled()) {
                                    canvas.save();
                                    canvas.translate(projectile.x, projectile.y);
                                    float degree = 120;
                                    // The rotation grows linearly to 120 degrees at progress 1 (60
                                    // at 0.5), with its sign from rotationDirection. It pivots on
                                    // the projectile position, which is the bitmap's top-left
                                    // corner here.
                                    canvas.rotate(degree * projectile.rotationDirection * projectile.progress);
                                    canvas.drawBitmap(slot.bitmap, slot.matrices[projectile.spriteIndex], null);
                                    canvas.restore();
                                }
                            }
                        }
                    }
                }
            }
            drawContent(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes serve as the drawing bounds tested in onDraw.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private void initialize(Context context) {
        this.context = context;
        random = new Random();
        // Every slot is created up front, so advance, onDraw and stopAnimation can dereference
        // each entry.
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new ProjectileSlot();
        }
    }
}
