/*
 * Pull-to-refresh header holding one centered AnimatedPathView. It starts the view's animation
 * when the frame prepares or begins a refresh, and resets the view when the frame resets. The type
 * argument picks the child's size and is also passed to the AnimatedPathView constructor.
 */
package com.tencent.liveassistant.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.util.DensityUtil;

import com.tencent.liveassistant.widget.AnimatedPathView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrRefreshHeader extends FrameLayout implements PtrUIHandler {
    private AnimatedPathView animatedView;
    private float pullOffset = 0;

    public PtrRefreshHeader(Context context, int type) {
        super(context);
        createAnimatedView(context, type);
    }

    public PtrRefreshHeader(Context context, AttributeSet attrs, int type) {
        super(context, attrs, type);
        createAnimatedView(context, type);
    }

    public PtrRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int type) {
        super(context, attrs, defStyleAttr);
        createAnimatedView(context, type);
    }

    /**
     * Types 1 and 2 get a 36 dp square and type 3 a 50 dp square, centered in the header. For any
     * other type the view is still created and returned by getAnimatedView, but it is never added
     * as a child.
     */
    protected void createAnimatedView(Context context, int type) {
        animatedView = new AnimatedPathView(context, type);
        FrameLayout.LayoutParams lp = null;
        switch (type) {
            case 1:
                lp = new FrameLayout.LayoutParams(
                        DensityUtil.dpToPx(context, 36.0f),
                        DensityUtil.dpToPx(context, 36.0f),
                        Gravity.CENTER
                );
                break;
            case 2:
                lp = new FrameLayout.LayoutParams(
                        DensityUtil.dpToPx(context, 36.0f),
                        DensityUtil.dpToPx(context, 36.0f),
                        Gravity.CENTER
                );
                break;
            case 3:
                lp = new FrameLayout.LayoutParams(
                        DensityUtil.dpToPx(context, 50.0f),
                        DensityUtil.dpToPx(context, 50.0f),
                        Gravity.CENTER
                );
                break;
        }
        if (lp != null) {
            animatedView.setLayoutParams(lp);
            addView(animatedView);
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if (animatedView != null) {
            animatedView.reset();
        }
    }

    /**
     * Pull distance is ignored here, so the animation does not follow the finger.
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {

    }

    /**
     * start is called from both the prepare hook and the begin hook.
     */
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if (animatedView != null) {
            animatedView.start();
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (animatedView != null) {
            animatedView.start();
        }
    }

    /**
     * Completion leaves the animated view untouched; only onUIReset resets it.
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    public AnimatedPathView getAnimatedView() {
        return animatedView;
    }
}
