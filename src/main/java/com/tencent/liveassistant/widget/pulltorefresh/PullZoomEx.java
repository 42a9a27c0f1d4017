/*
 * Extends the pull frame so a downward pull can stretch a chosen zoom view. setZoomView turns this
 * on. After that, position changes set the zoom view's height to its base height plus the pull
 * offset. Layout then moves only the header, while the content stays put. On release,
 * ScrollRunnable animates the offset back toward 0 through moveZoom, which keeps its own position
 * in zoomIndicator and resizes the zoom view at each step.
 */
package com.tencent.liveassistant.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PullZoomEx extends PullToRefreshEx {

    /**
     * Created in every constructor. stopScroll disposes its Scroller, and scrolls requested after
     * that do nothing.
     */
    private ScrollRunnable autoScroller;
    /**
     * Separate from indicator. It holds the offset ScrollRunnable is animating, so moveZoom can
     * step it without changing the frame's indicator.
     */
    private PtrIndicator zoomIndicator;
    private boolean zoomEnabled = false;
    private View zoomView;
    /**
     * Base height from setZoomView. updateZoomHeight adds the offset to it and does nothing while
     * the base is not positive.
     */
    private int zoomViewHeight;
    /**
     * Last indicator passed to onPositionChange, and null until the first change.
     * dispatchTouchEvent starts a scroll only once it is set.
     */
    private PtrIndicator indicator;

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
        zoomIndicator = new PtrIndicator();
    }

    /**
     * The header top is offset minus header height, so the header slides down with the pull. For
     * example, header height 100 and offset 40 put it 60 px above the padding edge. bringToFront
     * keeps it drawn over the content, which is laid out at the padding with no offset.
     */
    private void layoutZoomChildren() {
        View header = getHeaderView();

        // indicator不为空，且开启缩放的时候
        int offset = indicator != null ? indicator.getCurrentPosY() : 0;

        int paddingLeft = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        if (header != null) {
            final MarginLayoutParams lp = (MarginLayoutParams) header.getLayoutParams();
            final int left = paddingLeft + lp.leftMargin;

            // 头部跟随下拉偏移量移动
            final int top = paddingTop + lp.topMargin + offset - getHeaderHeight();
            final int right = left + header.getMeasuredWidth();
            final int bottom = top + header.getMeasuredHeight();

            header.bringToFront();
            header.layout(left, top, right, bottom);
        }

        View content = this.mContent;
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
                // Release or cancel after the pull left its start starts the return animation to
                // 0. It uses the header-close duration past the keep-header-while-loading point,
                // and the full close duration otherwise. The event still reaches super afterwards.
                if (zoomEnabled && indicator != null && indicator.hasLeftStartPosition()) {
                    // 触摸在释放中 or 释放后动画过程中
                    if (indicator.isOverOffsetToKeepHeaderWhileLoading()) {
                        autoScroller.scrollTo(0, (int) getDurationToCloseHeader());
                    } else {
                        autoScroller.scrollTo(0, (int) getDurationToClose());
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * After this, scrollTo still posts the runnable, but run does nothing because the Scroller is
     * gone.
     */
    public void stopScroll() {
        autoScroller.destroy();
    }

    /**
     * refreshComplete is requested only while attached and while the header is away from its
     * start.
     */
    public void closeZoom() {
        if (indicator != null && indicator.getCurrentPosY() != 0 && !getIsDetached()) {
            refreshComplete();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Zoom mode replaces the parent layout completely.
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
        /**
         * Receives the offset added to the base height, not the resulting height.
         */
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
        // Example: base 300 and value 50 set the height to 350 and report 50 to the listener.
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
        // An upward step while already at the start is dropped, since the offset cannot go below
        // zero.
        if (dy < 0 && zoomIndicator.isInStartPosition()) {
            // 当只有下拉刷新的时候，可能存在这种情况。
            // dy: 用户手指从下向上移动；而 offset 实际不允许负数
            // offset: 0
            // dy: -10
            return;
        }

        int offset = zoomIndicator.getCurrentPosY() + dy;

        // When zoomIndicator's willOverTop reports that the new offset passes the top, the offset
        // is pinned to 0 instead.
        if (zoomIndicator.willOverTop(offset)) {
            offset = 0;
        }

        zoomIndicator.setCurrentPos(offset);

        updateZoomHeight(zoomIndicator.getCurrentPosY());
    }

    /**
     * 设置缩放的view
     *
     * @param v          缩放的view
     * @param initHeight 初始高度
     */
    public void setZoomView(@NonNull View v, int initHeight) {
        zoomView = v;
        zoomViewHeight = initHeight;
        zoomEnabled = true;

        // Pinning the content matches layoutZoomChildren, which lays the content out at a fixed
        // top.
        setPinContent(true);
    }

    @Override
    protected void onPositionChange(boolean b, byte itemLayoutAutoScrollStatus, PtrIndicator ptrIndicator) {
        super.onPositionChange(b, itemLayoutAutoScrollStatus, ptrIndicator);

        // Stored on every call, so the release handling and ScrollRunnable read the latest frame
        // indicator.
        indicator = ptrIndicator;

        // b 为 true 时才同步缩放高度
        if (b) {
            updateZoomHeight(ptrIndicator.getCurrentPosY());
        }
    }

    /**
     * The Scroller runs from 0 to the signed distance. On each frame, run turns the change since
     * the previous frame into a moveZoom step. Example: scrolling from 120 to 0 gives deltaY -120,
     * delivered as a series of negative steps that shrink the zoom view back to its base height.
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
                // Done when computeScrollOffset reports no more work or the Scroller says it has
                // finished.
                boolean finish = !scroller.computeScrollOffset() || scroller.isFinished();
                int curY = scroller.getCurrY();
                int deltaY = curY - lastScrollY;

                if (PtrFrameLayout.DEBUG && deltaY != 0) {
                    in.srain.cube.views.ptr.util.PtrCLog.v(LOG_TAG,
                            "scroll: %s, start: %s, to: %s, currentPos: %s, current :%s, last: %s, delta: %s",
                            finish, startPos, targetPos, indicator.getCurrentPosY(), curY, lastScrollY, deltaY);
                }
                if (!finish) {
                    lastScrollY = curY;
                    // lastScrollY is saved first, so the next delta is measured from this frame.
                    // Reposting before moveZoom keeps the frame loop running.
                    post(this);

                    moveZoom(deltaY);
                } else {
                    // The last frame still applies any leftover delta before cleanup.
                    if (deltaY != 0) {
                        moveZoom(deltaY);
                    }
                    onScrollFinished();
                }
            }
        }

        // 滑动
        public void scrollTo(int to, int duration) {
            if (indicator.isAlreadyHere(to)) {
                return;
            }

            startPos = indicator.getCurrentPosY();
            // zoomIndicator is synced to the frame's position, so moveZoom starts from where the
            // pull was released.
            zoomIndicator.setCurrentPos(startPos);

            targetPos = to;
            int deltaY = to - startPos;
            if (PtrFrameLayout.DEBUG) {
                in.srain.cube.views.ptr.util.PtrCLog.d(LOG_TAG, "tryToScrollTo: start: %s, distance:%s, to:%s", startPos, deltaY, to);
            }
            // Pending frames from an earlier scroll are dropped, and a running Scroller is
            // force-finished, so two animations never step the zoom at once.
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
            if (running) {
                if (scroller != null && !scroller.isFinished()) {
                    scroller.forceFinished(true);
                }

                // Aborting notifies the frame through onPtrScrollAbort, then clears state.
                onPtrScrollAbort();
                resetState();
            }
        }

        public void destroy() {
            resetState();

            if (scroller != null) {
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }

                scroller = null;
            }
        }

        private void onScrollFinished() {
            if (PtrFrameLayout.DEBUG) {
                in.srain.cube.views.ptr.util.PtrCLog.v(LOG_TAG, "finish, currentPos:%s", indicator.getCurrentPosY());
            }
            // State is cleared before onPtrScrollFinish, so the hook sees running false and no
            // posted frame.
            resetState();
            onPtrScrollFinish();
        }

        private void resetState() {
            running = false;
            lastScrollY = 0;
            removeCallbacks(this);
        }
    }
}
