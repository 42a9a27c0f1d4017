/*
 * Pull-to-refresh header that drives a Lottie animation from the drag position and plays a loop
 * while refreshing. While the finger is down, onPositionChanged maps the pull percentage, clamped
 * to 0..1, onto frames 0..PULL_END_FRAME. A full pull or a refresh start passes
 * PULL_END_FRAME..LOOP_START_FRAME to the view with repeat count 0, and its end listener then
 * passes LOOP_START_FRAME..LOOP_END_FRAME with repeat count -1, which repeats indefinitely.
 * onRefreshPrepare rewinds to frame 0, and onReset passes 0..LOOP_END_FRAME again. The refreshing
 * flag is true from onRefreshBegin2 until onRefreshComplete.
 */
package com.tencent.qgame.presentation.widget.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import app.util.DensityUtil;
import app.util.SinkLogger;

import org.jetbrains.annotations.NotNull;

public class PtrRefreshHeader extends FrameLayout implements PtrUIHandler, RefreshListener {
    private static final String TAG = "PtrRefreshHeader";
    private static final String ANIMATION_ASSET = "app_default_pull_refresh/refresh.json";
    private LottieAnimationView animationView;
    /**
     * Height in dp of the container that holds the animation; the container is pinned to the
     * header's bottom.
     */
    private static final int CONTAINER_HEIGHT = 95;

    /**
     * Frame shown at a 100% pull, so drag progress maps linearly onto frames 0..104.
     */
    private static final int PULL_END_FRAME = 104;
    /**
     * Frames 104..126 form the one-shot bridge into the loop, and frames 126..142 form the
     * repeated loop.
     */
    private static final int LOOP_START_FRAME = PULL_END_FRAME + 22;
    private static final int LOOP_END_FRAME = PULL_END_FRAME + 38;

    // 是否正在刷新
    private boolean refreshing = false;


    public PtrRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public PtrRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PtrRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Sets refreshing before starting the animation, so isRefreshing reports true for the whole
     * refresh.
     */
    @Override
    public void onRefreshBegin2(PtrFrameLayout frame) {
        refreshing = true;
        SinkLogger.info(TAG, "onUIRefreshBegin");
        startLoopAnimation();

    }

    /**
     * Does nothing while animationView.f() is true, which lets both onPositionChanged and
     * onRefreshBegin2 call it. The first segment has repeat count 0; its end listener then plays
     * the loop segment with repeat count -1.
     */
    private void startLoopAnimation() {
        if (animationView != null && !animationView.f()) {
            animationView.a(PULL_END_FRAME, LOOP_START_FRAME);
            animationView.setRepeatCount(0);
            animationView.i();
            animationView.a(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animationView.j();
                    animationView.a(LOOP_START_FRAME, LOOP_END_FRAME);
                    animationView.setRepeatCount(-1);
                    animationView.i();
                }
            });
        }
    }

    /**
     * Rewinds to frame 0 so the next pull draws from the first frame.
     */
    @Override
    public void onRefreshPrepare(PtrFrameLayout frame) {
        SinkLogger.info(TAG, "onUIRefreshPrepare");
        if (animationView != null) {
            animationView.setFrame(0);
        }
    }

    /**
     * Called by PullToRefreshEx.setHeaderView. When no keep-header offset is set, it defaults to
     * 65 dp, so the header stays that tall while loading; an explicit non-zero value is left
     * alone.
     */
    @Override
    public void onRefreshBegin(@NotNull PtrFrameLayout frame) {
        if (frame.getOffsetToKeepHeaderWhileLoading() == 0) {
            frame.setOffsetToKeepHeaderWhileLoading(DensityUtil.dp2px(getContext(), 65.0F));
        }
    }

    @Override
    public void onReset(PtrFrameLayout frame) {
        SinkLogger.info(TAG, "onUIReset");
        resetAnimation();
    }

    /**
     * Clears refreshing only after the view call, so isRefreshing stays true until completion is
     * reported.
     */
    @Override
    public void onRefreshComplete(PtrFrameLayout frame) {
        SinkLogger.info(TAG, "onUIRefreshComplete");
        if (animationView != null) {
            animationView.h();
        }
        refreshing = false;
    }

    /**
     * Reacts only while the finger is down; positions reached by release or automatic scrolling
     * change no frames.
     */
    @Override
    public void onPositionChanged(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (animationView != null && ptrIndicator != null && isUnderTouch) {
            // For example, a percent of 0.5 gives frame (int)(0.5 * 104) = 52, and a percent of
            // 1.3 is clamped to 1 and takes the loop branch.
            float currentHeightPercent = Math.max(Math.min(1f, ptrIndicator.getCurrentPercent()), 0);
            if (currentHeightPercent < 1) {
                // When the pull falls back under 100% after f() was true, it calls h() and passes
                // 0..LOOP_END_FRAME again before setting frames by hand.
                if (animationView.f()) {
                    animationView.h();
                    resetAnimation();
                }
                animationView.setFrame((int) (currentHeightPercent * PULL_END_FRAME));
            } else {
                // Returns early when f() is true, so repeated events at a full pull skip both the
                // log and startLoopAnimation.
                if (animationView.f()) {
                    return;
                }
                SinkLogger.info(TAG, "onUIPositionChange");
                startLoopAnimation();
            }
        }
    }

    /**
     * Builds a 40x90 dp animation view centred at the bottom of a full-width, 95 dp tall
     * container, which is bottom-aligned in this header. Subclasses that override this must still
     * set animationView, or every null guard skips its work.
     */
    protected void initView(Context context) {
        animationView = new LottieAnimationView(context);
        FrameLayout.LayoutParams animationLp = new FrameLayout.LayoutParams(
                DensityUtil.dp2px(context, 40.0F), DensityUtil.dp2px(context, 90.0F), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        animationView.setLayoutParams(animationLp);

        FrameLayout animationContainer = new FrameLayout(getContext());
        animationContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(context, (float) CONTAINER_HEIGHT), Gravity.BOTTOM));
        animationContainer.addView(animationView);

        animationView.setAnimation(ANIMATION_ASSET);
        addView(animationContainer);
    }

    /**
     * Used by onReset and whenever a pull falls back below 100% from the looping state.
     */
    private void resetAnimation() {
        if (animationView != null) {
            // 从动画开始位置 到 循环结束位置
            animationView.a(0, LOOP_END_FRAME);
        }
    }


    /**
     * Lets callers query refresh state; PtrRefreshHeader has a matching isRefreshing but does not
     * implement this interface.
     */
    public interface RefreshingChecker {
        boolean isRefreshing();
    }
}
