package com.tencent.liveassistant.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.h.a_2;

/**
 * Adds a zoom mode: once a zoom view is set, the pull grows that view's height while the content
 * stays at the top.
 */
public class PullZoomEx extends PullToRefreshEx {

    private ScrollRunnable autoScroller;
    private a_2 zoomIndicator;
    private boolean zoomEnabled = false;
    private View zoomView;
    private int zoomViewHeight;
    /**
     * Set only from the a callback, so it is null until the first one; hence the null checks.
     */
    private a_2 indicator;

    public PullZoomEx(Context context) {
        super(context);

        initHelpers();
    }

    public PullZoomEx(Context context, AttributeSet attrs) {
        super(context, attrs);

        initHelpers();
    }

    public PullZoomEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initHelpers();
    }

    private void initHelpers() {
        autoScroller = new ScrollRunnable();
        zoomIndicator = new a_2();
    }

    /**
     * Zoom-mode layout: the header sits one header height above the top, shifted down by offset.
     * Header 100 and offset 40 put its top 60 above the padding and margin.
     */
    private void layoutZoomChildren() {
        View header = getHeaderView();

        // indicator不为空，且开启缩放的时候
        int offset = indicator != null ? indicator.c() : 0;

        int paddingLeft = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        if (header != null) {
            final MarginLayoutParams lp = (MarginLayoutParams) header.getLayoutParams();
            final int left = paddingLeft + lp.leftMargin;

            // 头部跟随下拉偏移量移动
            final int top = paddingTop + lp.topMargin + offset - getHeaderHeight();
            final int right = left + header.getMeasuredWidth();
            final int bottom = top + header.getMeasuredHeight();

            // Moved last in child order so it draws over the content.
            header.bringToFront();
            header.layout(left, top, right, bottom);
        }

        View content = this.q1;
        if (content != null) {
            final MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            final int left = paddingLeft + lp.leftMargin;
            final int top = paddingTop + lp.topMargin;
            final int right = left + content.getMeasuredWidth();
            final int bottom = top + content.getMeasuredHeight();

            content.layout(left, top, right, bottom);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, the zoom is scrolled back to 0 here, and the event is still passed
                // on to the superclass below.
                if (zoomEnabled && indicator != null && indicator.q()) {
                    // 触摸在释放中 or 释放后动画过程中
                    if (indicator.t()) {
                        autoScroller.scrollTo(0, (int) getDurationToCloseHeader());
                    } else {
                        autoScroller.scrollTo(0, (int) getDurationToClose());
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    public void stopScroll() {
        // Drops the Scroller for good; later run calls do nothing.
        autoScroller.destroy();
    }

    public void closeZoom() {
        // Skipped at offset 0 or once detached.
        if (indicator != null && indicator.c() != 0 && !getIsDetached()) {
            k();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Zoom mode replaces the base layout entirely.
        if (zoomEnabled) {
            layoutZoomChildren();
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * 当缩放比例改变
     */
    public interface ZoomPositionListener {
        void onZoomChanged(int zoomHeight);
    }

    private ZoomPositionListener zoomListener;

    public void setOnZoomPostionChangeListener(ZoomPositionListener listener) {
        this.zoomListener = listener;
    }

    /**
     * 缩放高度改变
     *
     * @param value 偏移量
     */
    private void updateZoomHeight(int value) {
        // No-op until setZoomView gave a positive base height. Base 300 and value 40 give 340; the
        // listener gets 40, not the total.
        if (zoomView != null && zoomViewHeight > 0) {
            ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
            lp.height = zoomViewHeight + value;
            zoomView.setLayoutParams(lp);

            if (zoomListener != null) {
                zoomListener.onZoomChanged(value);
            }
        }
    }

    /**
     * 移动缩放区域，不像刷新，要有布局效果，移动缩放区域只改变大小，通过 {@link #updateZoomHeight(int)}
     *
     * @param dy 偏移增量
     */
    public void moveZoom(int dy) {
        if (dy < 0 && zoomIndicator.s()) {
            // 当只有下拉刷新的时候，可能存在这种情况。
            // dy: 用户手指从下向上移动；而 offset 实际不允许负数
            // offset: 0
            // dy: -10
            return;
        }

        int offset = zoomIndicator.c() + dy;

        if (zoomIndicator.f(offset)) {
            offset = 0;
        }

        zoomIndicator.b(offset);

        updateZoomHeight(zoomIndicator.f());
    }

    /**
     * 设置缩放的view
     *
     * @param v          缩放的view
     * @param initHeight 初始高度
     */
    public void setZoomView(@NonNull View v, int initHeight) {
        // Enabling is one-way; nothing here sets zoomEnabled back to false.
        zoomView = v;
        zoomViewHeight = initHeight;
        zoomEnabled = true;

        setPinContent(true);
    }

    @Override
    protected void a(boolean b, byte itemLayoutAutoScrollStatus, a_2 ptrIndicator) {
        super.a(b, itemLayoutAutoScrollStatus, ptrIndicator);

        indicator = ptrIndicator;

        // b 为 true 时才同步缩放高度
        if (b) {
            // When b is false, the zoom height is left as it was.
            updateZoomHeight(ptrIndicator.f());
        }
    }

    /**
     * Animates the zoom by feeding per-frame Scroller deltas to moveZoom.
     */
    class ScrollRunnable implements Runnable {
        private int startPos;
        private int targetPos;
        private int lastScrollY;
        private boolean running = false;
        private Scroller scroller;

        public ScrollRunnable() {
            scroller = new Scroller(getContext());
        }

        @Override
        public void run() {
            if (scroller != null) {
                boolean finish = !scroller.computeScrollOffset() || scroller.isFinished();
                int curY = scroller.getCurrY();
                int deltaY = curY - lastScrollY;

                if (PtrFrameLayout.S1 && deltaY != 0) {
                    in.srain.cube.views.ptr.i.a_2.e(p1,
                            "scroll: %s, start: %s, to: %s, currentPos: %s, current :%s, last: %s, delta: %s",
                            finish, startPos, targetPos, indicator.c(), curY, lastScrollY, deltaY);
                }
                if (!finish) {
                    // lastScrollY is updated before moveZoom, so each delta covers one frame.
                    lastScrollY = curY;
                    post(this);

                    moveZoom(deltaY);
                } else {
                    onScrollFinished();
                }
            }
        }

        // 滑动
        public void scrollTo(int to, int duration) {
            if (indicator.a(to)) {
                return;
            }

            startPos = indicator.c();
            // zoomIndicator starts at the same position the deltas are measured from.
            zoomIndicator.b(startPos);

            targetPos = to;
            // Example: start 120 and to 0 give -120. The scroller runs from 0 to -120, and the
            // frame deltas add up to that.
            int deltaY = to - startPos;
            if (PtrFrameLayout.S1) {
                in.srain.cube.views.ptr.i.a_2.a(p1, "tryToScrollTo: start: %s, distance:%s, to:%s", startPos, deltaY, to);
            }
            // Removing the pending frame keeps two loops from running at once.
            removeCallbacks(this);

            lastScrollY = 0;
            if (scroller != null) {
                // 首尾校验
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                scroller.startScroll(0, 0, 0, deltaY, duration);
            }
            post(this);
            running = true;
        }

        public void cancelScroll() {
            // Acts only while a scroll is running.
            if (running) {
                if (scroller != null && !scroller.isFinished()) {
                    scroller.forceFinished(true);
                }

                i();
                resetState();
            }
        }

        public void destroy() {
            // Pending frames are removed before the Scroller is dropped.
            resetState();

            if (scroller != null) {
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }

                scroller = null;
            }
        }

        private void onScrollFinished() {
            if (PtrFrameLayout.S1) {
                in.srain.cube.views.ptr.i.a_2.e(p1, "finish, currentPos:%s", indicator.c());
            }
            resetState();
            j();
        }

        private void resetState() {
            running = false;
            lastScrollY = 0;
            removeCallbacks(this);
        }
    }
}
